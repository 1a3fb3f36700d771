/*
 * Passes an owner's MVP lifecycle on to a set of child views. onCreate asks the ContainerParent
 * for its children and links each child's MvpDelegate under the owner's delegate, using the
 * child's id as the tag. It then creates every child delegate and notifies each child that its
 * presenter exists. onAttach, onDetach and onDestroy forward the matching callback to every child
 * held. onDestroy also empties the set and sets the parent to null, so onCreate must not be called
 * after it.
 */
package com.fenletor.android.mezzo.mvp.common;

import android.os.Bundle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moxy.MvpDelegate;

import rx.functions.Action1;

public class DelegatedContainer {

    private MvpDelegate parentDelegate;

    private ContainerParent parent;

    /**
     * A HashSet, so a child returned twice is held only once and callbacks reach children in no
     * fixed order.
     */
    private Set<IDelegated> delegatedList;

    DelegatedContainer(ContainerParent parent,
                         MvpDelegate parentDelegate) {
        this.parent = parent;
        this.parentDelegate = parentDelegate;
        delegatedList = new HashSet<>();
    }

    private void addDelegatedList(List<IDelegated> list) {
        delegatedList.addAll(list);
    }

    public void clear(){
        delegatedList.clear();
    }

    private void forAll(Action1<IDelegated> consumer){
        for (IDelegated iDelegated : delegatedList) {
            consumer.call(iDelegated);
        }
    }

    private void forAllDelegates(Action1<MvpDelegate> mvpDelegateAction){
        for(IDelegated delegated : delegatedList){
            mvpDelegateAction.call(delegated.getDelegate());
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // parent may return no views to attach
        List<IDelegated> list = parent.getViewsToAttach();
        if (list != null) {
            addDelegatedList(list);
            // Children are linked to the parent delegate before their own onCreate below, so each
            // delegate is created already registered under the owner.
            forAll(iDelegated -> iDelegated.getDelegate().setParentDelegate(parentDelegate, String.valueOf(iDelegated.getDelegatedId())));
        }

        // This also runs when the parent returned null, acting on whatever the set already holds.
        forAllDelegates((delegate) -> delegate.onCreate(savedInstanceState));
        forAll(IDelegated::onPresenterCreated);
    }

    public void onDestroy() {
        forAll(IDelegated::onDestroyed);
        clear();
        parent = null;
    }

    public void onAttach() {
        forAll(IDelegated::onAttached);
    }

    void onDetach() {
        forAll(IDelegated::onDetached);
    }


    public interface ContainerParent {
        List<IDelegated> getViewsToAttach();
    }

}
