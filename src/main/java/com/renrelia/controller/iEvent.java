/*
 * Callback receiving a clicked View together with an integer position.
 */
package com.renrelia.controller;

import android.view.View;

public interface iEvent {

    void onItemClick(View view, int postion);
}
