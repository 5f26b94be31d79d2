/*
 * Lists media folders so the user can pick one, then returns the choice to the caller. onCreate
 * reads the caller's current folder and SELECT_TYPE, builds the list and starts loader 1. That
 * loader's FolderLoader gathers folders through a FolderDomain built for the same select type.
 * When loading finishes, the adapter receives the folders, and the current folder, if given, is
 * passed to update. Tapping a folder updates the adapter, returns the folder as KEY_FOLDER_OBJECT
 * with RESULT_OK and closes the screen.
 */
package com.teltator.photoselector.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.teltator.photoselector.R;
import com.teltator.photoselector.adapter.PSFolderAdapter;
import com.teltator.photoselector.base.PSBaseActivity;
import com.teltator.photoselector.core.FolderDomain;
import com.teltator.photoselector.core.FolderLoader;
import com.teltator.photoselector.entity.PSFolderEntity;
import com.teltator.photoselector.view.FolderItemView;

import java.util.List;

public class PSFolderActivity extends PSBaseActivity {

    private FolderLoader folderLoader;

    private PSFolderAdapter folderAdapter;

    private ListView folderListView;

    private PSFolderEntity currentFolder;

    /**
     * 2 shows the video title and any other value the photo title; it is also passed to the
     * adapter and FolderDomain.
     */
    private int selectType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBtnRight.setVisibility(View.GONE);
        folderListView = (ListView) findViewById(R.id.list_folder);
        folderAdapter = new PSFolderAdapter(this, selectType, new OnFolderItemClickListener());
        folderListView.setAdapter(folderAdapter);
        if (selectType == 2) {
            mTxtTitle.setText(getResources().getString(R.string.select_video));
        } else {
            mTxtTitle.setText(getResources().getString(R.string.select_photo));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initExtras must run first because initViews uses selectType to build the adapter and
        // choose the title.
        initExtras();
        initViews();
        // initLoader reuses an existing loader with id 1, for example after a configuration
        // change, and creates one through onCreateLoader otherwise.
        getSupportLoaderManager().initLoader(1, null, new FolderLoaderCallbacks());
    }

    private void initExtras() {
        currentFolder = (PSFolderEntity) getIntent().getSerializableExtra("CURRENT_FOLDER");
        selectType = getIntent().getIntExtra("SELECT_TYPE", 1);
    }

    private class FolderLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<PSFolderEntity>> {

        @Override
        public Loader<List<PSFolderEntity>> onCreateLoader(int id, Bundle args) {
            //创建Loader
            folderLoader = new FolderLoader(
                    PSFolderActivity.this,
                    new FolderDomain(PSFolderActivity.this, selectType));
            return folderLoader;
        }

        @Override
        public void onLoadFinished(Loader<List<PSFolderEntity>> loader, List<PSFolderEntity> data) {
            //数据加载完毕
            folderAdapter.setItems(data);

            // Null when the caller passed no CURRENT_FOLDER, in which case the loaded list is
            // shown as is.
            if (currentFolder != null) {
                folderAdapter.update(currentFolder);
            }

            // Refresh once, after both the items and the current folder have been applied.
            folderAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLoaderReset(Loader<List<PSFolderEntity>> loader) {

        }

    }

    private class OnFolderItemClickListener implements FolderItemView.IFolderItem {

        @Override
        public void onItemClickListener(PSFolderEntity folder, int selectType) {
            folderAdapter.update(folder);
            folderAdapter.notifyDataSetChanged();
            // The chosen folder is added to the launching intent and returned with RESULT_OK.
            setResult(RESULT_OK, getIntent().putExtra("KEY_FOLDER_OBJECT", folder));
            finish();
        }

    }

}
