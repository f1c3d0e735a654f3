/*
 * Declares an empty class with no members that extends no Android type.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

public class ProdutosActivity {
}
