/*
 * Loader for folder entries that hands the context and the supplied domain unchanged to the
 * PSLoader base constructor.
 */
package com.teltator.photoselector.core;

import android.content.Context;

import com.teltator.photoselector.base.IPSDomain;
import com.teltator.photoselector.base.PSLoader;
import com.teltator.photoselector.entity.PSFolderEntity;

public class FolderLoader extends PSLoader<PSFolderEntity> {
    public FolderLoader(Context context, IPSDomain domain) {
        super(context, domain);
    }

}
