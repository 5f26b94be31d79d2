/*
 * Room entity for one downloaded lesson. It stores the series, course and lesson IDs, the owning
 * user, the file data and a download state as table columns. The fields marked @Ignore (the item
 * view binding, the selection flag and the live progress) live only in memory. compareTo orders
 * instances by addTime, newest first, so sorting a list shows the most recently added downloads at
 * the top.
 */
package com.hp.torderio.model.download;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.hp.torderio.basemodule.databinding.ItemDownloadBinding;

/**
 * 下载信息
 */
@Entity
public class DownloadInfo implements Comparable {

    //主键id
    @PrimaryKey(autoGenerate = true)
    private int id;
    //系列课ID
    private String seriesId;
    //课程ID
    private String courseId;
    //节课ID
    private String lessonId;
    //当前用户ID
    private String userId;


    private String title;
    //图片路径
    private String image_url;
    //添加时间
    public long addTime;
    private boolean isFavorite;
    /**
     * 下载地址，本地真实地址
     */
    private String url;
    private String targetUrl;
    /**
     * 下载状态
     */
    private int downloadState;
    /**
     * Ignored by Room, so the binding is never stored; an instance read back from the table starts
     * with it null until a caller attaches one.
     */
    @Ignore
    private ItemDownloadBinding mBingding;
    /**
     * Also kept out of the table, like progress below, so every row loaded from the database
     * starts unselected with progress 0.
     */
    @Ignore
    private boolean selected;
    //文件名
    private String fileName;
    //文件总长度
    private long total;
    //视频播放时长
    private long duration;
    //当前下载进度
    @Ignore
    private long progress;

    private boolean finish;

    /**
     * Stored as a column, unlike selected, so this flag survives reloading from the database.
     */
    private boolean canDownload;

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    /**
     * Every field starts at its Java default (0, false or null) until a setter or Room fills it.
     */
    public DownloadInfo() {
    }

    // 按添加时间倒序排列
    @Override
    public int compareTo(Object o) {
        // A null or non-DownloadInfo argument falls through to 0 and is treated as equal rather
        // than throwing.
        if (o != null && o instanceof DownloadInfo) {
            // A larger addTime ranks first. For example, 200 against 100 returns -1, so the entry
            // added at 200 sorts ahead of the one added at 100.
            if (this.addTime > ((DownloadInfo) o).addTime) {
                return -1;
            } else if (this.addTime < ((DownloadInfo) o).addTime) {
                return 1;
            }
        }
        // Equal addTime values also return 0, so the relative order of such entries is left to the
        // sorting routine.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }


    /**
     * Returns whatever binding was last set in memory; Room never supplies one.
     */
    public ItemDownloadBinding getmBingding() {
        return mBingding;
    }

    public void setmBingding(ItemDownloadBinding mBingding) {
        this.mBingding = mBingding;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Progress is not persisted, so this reads 0 on a freshly loaded row until setProgress is
     * called.
     */
    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

}
