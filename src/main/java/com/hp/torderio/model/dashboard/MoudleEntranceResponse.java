/*
 * Pairs two NavigationBean entries of DashBoardResponse into one column of the grid, top first and
 * bottom second. Both fields start null and stay null until set, so read getBottomBean with a null
 * check before using the entry.
 */
package com.hp.torderio.model.dashboard;

/**
 * One column of the app entrance grid: a top entry and an optional bottom entry (null when the
 * column holds one).
 */
public class MoudleEntranceResponse {

    private DashBoardResponse.NavigationBean topBean;
    private DashBoardResponse.NavigationBean bottomBean;

    public DashBoardResponse.NavigationBean getBottomBean() {
        return bottomBean;
    }

    public DashBoardResponse.NavigationBean getTopBean() {
        return topBean;
    }

    public void setBottomBean(DashBoardResponse.NavigationBean bottomBean) {
        this.bottomBean = bottomBean;
    }

    public void setTopBean(DashBoardResponse.NavigationBean topBean) {
        this.topBean = topBean;
    }
}
