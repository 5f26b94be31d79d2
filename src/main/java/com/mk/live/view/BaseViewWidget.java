/*
 * Declares the lifecycle a view component follows: it receives arguments and visibility, inflates
 * its view into a parent, then tears down the view and itself.
 */
package com.mk.live.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BaseViewWidget {



    public abstract void setArguments(Bundle args);
    public abstract void setUserVisibleHint(boolean visible);

    public abstract View createView(LayoutInflater inflater, ViewGroup rootView);

    public abstract void destroyView();

    public abstract void destroy();

}
