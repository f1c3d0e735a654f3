// Stand-in for the CircleMenu view library (com.hitomi.cmlibrary), which no registry here serves:
// own code, written from MainActivity's calls.
package com.hitomi.cmlibrary;

/**
 * Told which sub-item was tapped: index is the order of addSubMenu, 0 first.
 */
public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
