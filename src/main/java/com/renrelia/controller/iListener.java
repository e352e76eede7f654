/*
 * Declares two callbacks, one for top and one for bottom, each taking a boolean.
 */
package com.renrelia.controller;

public interface iListener {

    void setEmptyListTop(boolean isEmpty);
    void setEmptyListBottom(boolean isEmpty);

}
