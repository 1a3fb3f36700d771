/*
 * Gives access to a screen's floating action button and floating action menu, both as widgets and
 * through hide/show controllers; the menu controller also offers clear.
 */
package com.fenletor.android.mezzo.mvp.view.activity.base;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public interface IFloatActionMenu {


    IController getFabController();

    IMenuController getFamController();

    FloatingActionButton getFloatActionButton();

    FloatingActionMenu getFloatActionMenu();


    interface IController {

        void hide();

        void show();

    }


    interface IMenuController extends IController {

        void clear();
    }

}
