/*
 * AsyncTaskLoader that reads an IPSDomain on a worker thread and caches the list. Starting hands
 * back the cache at once and reloads when there is no cache or the content has changed; every
 * result is cached before it is delivered, and only while started; a reset drops the cache.
 * getItems reads the cache and never loads.
 */
package com.teltator.photoselector.base;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the items of its domain in the background and keeps the last result, so a restarted
 * loader hands it back at once.
 */
public class PSLoader<T> extends AsyncTaskLoader<List<T>> {

    protected IPSDomain<T> domain;

    /**
     * Last result, stored even while the loader is stopped, so the next start delivers it.
     */
    private List<T> items;

    @SuppressWarnings("unchecked")
    public PSLoader(Context context, IPSDomain domain) {
        super(context);
        this.domain = domain;
    }

    @SuppressWarnings("unchecked")
    public void setDomain(IPSDomain domain) {
        this.domain = domain;
    }

    @Override
    public List<T> loadInBackground() {
        // Runs on the loader's worker thread; a domain set with setDomain is used from the next
        // load on.
        return domain.getItems();
    }

    @Override
    public void deliverResult(List<T> data) {
        items = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (items != null) {
            deliverResult(items);
        }
        // takeContentChanged also clears the flag, so one content change causes one reload.
        if (takeContentChanged() || items == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        items = null;
    }

    /**
     * The last loaded items, empty before the first load.
     */
    public List<T> getItems() {
        return items == null ? new ArrayList<T>() : items;
    }
}
