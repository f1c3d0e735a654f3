/*
 * Holds one row of the services list: a name, an int drawable resource id and a price kept as
 * text. The constructor sets all three, and each can be replaced through its setter.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

public class RowItem {
    private String servico;
    /**
     * The value comes from getResourceId in ServicosActivity, so it is -1 when the entry is not a
     * resource.
     */
    private int imagem;
    private String preco;

    public RowItem(String servico, int imagem, String preco)
    {
        this.servico = servico;
        this.imagem = imagem;
        this.preco = preco;
    }

    public String getServico()
    {
        return servico;
    }
    public void setServico(String servico)
    {
        this.servico = servico;
    }

    public int getImagem()
    {
        return imagem;
    }
    public void setImagem(int imagem)
    {
        this.imagem = imagem;
    }

    public String getPreco()
    {
        return preco;
    }
    public void setPreco(String preco)
    {
        this.preco = preco;
    }
}
