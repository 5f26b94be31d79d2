/*
 * Read-only snapshot of a day's to-do summary: month and week-day labels, a follow date, a to-do
 * text, a status number and a list of WidgetTodoItem entries. There are no setters, so values
 * other than the constructor defaults can reach the fields only through reflection, as a
 * reflective JSON mapper does. The no-argument constructor sets both day labels to empty text and
 * the list to an empty ArrayList. followDate and todayTodo stay null and todayTodoStatus stays 0.
 */
package com.hp.torderio.model.user;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ToDoResponse {
    @Nullable
    private final String monthDay;
    @Nullable
    private final String weekDay;
    @Nullable
    private String followDate;
    @Nullable
    private String todayTodo;
    @Nullable
    private final List<ToDoResponse.WidgetTodoItem> todayTodoList;
    private int todayTodoStatus;

    @Nullable
    public final String getMonthDay() {
        return this.monthDay;
    }

    @Nullable
    public final String getWeekDay() {
        return this.weekDay;
    }

    @Nullable
    public final String getFollowDate() {
        return this.followDate;
    }

    @Nullable
    public final String getTodayTodo() {
        return this.todayTodo;
    }

    @Nullable
    public final List<ToDoResponse.WidgetTodoItem> getTodayTodoList() {
        return this.todayTodoList;
    }

    public final int getTodayTodoStatus() {
        return this.todayTodoStatus;
    }

    public ToDoResponse() {
        this.monthDay = "";
        this.weekDay = "";
        this.todayTodoList = new ArrayList<>();
    }

    /**
     * Immutable entry: title, count and cover image URL are fixed by the constructor and have only
     * getters.
     */
    public static final class WidgetTodoItem {
        @Nullable
        private final String title;
        private final int todoCount;
        @Nullable
        private final String coverImageUrl;

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final int getTodoCount() {
            return this.todoCount;
        }

        @Nullable
        public final String getCoverImageUrl() {
            return this.coverImageUrl;
        }

        public WidgetTodoItem(@Nullable String title, int todoCount, @Nullable String coverImageUrl) {
            this.title = title;
            this.todoCount = todoCount;
            this.coverImageUrl = coverImageUrl;
        }

    }
}
