/*
 * Base fragment that sets up the host's toolbar and an optional home menu item. If the context it
 * attaches to implements ToolbarDelegate, it keeps that controller until onDetach. onViewCreated
 * then pushes the title or logo and the back button state into the controller, using the
 * overridable hooks. When isHomeButtonAvailable is true, the fragment registers itself as a
 * MenuProvider whose home item pops the navigation back stack to the home destination. It shows or
 * hides the host's progress indicator when the host is a BaseActionBarActivity, and hides it when
 * the view is destroyed.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.FragmentKt;

import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActionBarActivity;
import com.fenletor.mezzo.sharedAndroidUI.R;
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseActionBarFragment extends BaseFragment implements MenuProvider {

    /**
     * Null when the host does not implement ToolbarDelegate, and again after onDetach.
     */
    private ToolbarDelegate actionBarController;

    public BaseActionBarFragment() {
    }

    public BaseActionBarFragment(int contentLayout) {
        super(contentLayout);
    }

    public void showActivityProgress(boolean show) {
        FragmentActivity a = getActivity();
        // Hosts of any other type are ignored and nothing happens.
        if (a instanceof BaseActionBarActivity) {
            if (show)
                ((BaseActionBarActivity) a).showProgress();
            else
                ((BaseActionBarActivity) a).hideProgress();

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a ToolbarDelegate host gives the fragment a toolbar; otherwise prepareActionBar is
        // skipped in onViewCreated.
        if (context instanceof ToolbarDelegate) {
            actionBarController = (ToolbarDelegate) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (actionBarController != null)
            prepareActionBar(actionBarController);
        if (isHomeButtonAvailable()) {
            // Tied to the view lifecycle at RESUMED, so the home item is present only while the
            // view is resumed and is removed with the view without any manual removal.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    protected String getTitle() {
        return null;
    }

    protected boolean isShowLogo() {
        return false;
    }

    protected boolean isBackButtonAvailable(){
        return true;
    }

    protected boolean isHomeButtonAvailable() {
        return false;
    }

    @Override
    public void onDetach() {
        if (actionBarController != null) {
            // Clears any custom back listener before dropping the reference, so the host stops
            // calling into a detached fragment.
            actionBarController.setBackButtonListener(null);
        }
        actionBarController = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Hides the host's progress so a spinner started by this fragment does not outlive its
        // view.
        showActivityProgress(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (isHomeButtonAvailable()) {
            menuInflater.inflate(R.menu.base_menu, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_home) {
            // Pops back to the home destination and keeps it (inclusive is false); true consumes
            // the click, while false leaves other items to other handlers.
            FragmentKt.findNavController(this).popBackStack(com.fenletor.android.mezzo.R.id.homeFragment, false);
            return true;
        }
        return false;
    }

    public ToolbarDelegate getActionBarController() {
        return actionBarController;
    }

    public void prepareActionBar(ToolbarDelegate actionBarController) {
        if (actionBarController != null) {
            // The logo takes priority over the title: with the logo on, no title is set, and a
            // null title leaves the current text as it is.
            if(!isShowLogo()) {
                if (getTitle() != null)
                    actionBarController.setTitleText(getTitle());
            } else{
                actionBarController.setLogoEnabled(true);
            }
            // The back button state is applied in both cases.
            actionBarController.setBackButtonEnable(isBackButtonAvailable());
        }
    }

    @SuppressWarnings("unused")
    public void setCustomOnBackPressedCallback(Function0<Unit> mListener) {
        // Precondition: call only while attached to a ToolbarDelegate host, because the controller
        // is not null-checked here.
        actionBarController.setBackButtonListener(mListener);
    }

    public void removeCustomOnBackPressedCallback(){
        // Same precondition as above; removes the custom back listener.
        actionBarController.setBackButtonListener(null);
    }
}
