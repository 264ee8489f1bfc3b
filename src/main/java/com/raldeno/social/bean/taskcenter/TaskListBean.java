/*
 * Carries one task as plain fields: its id, name, assignor, executor, creation time and a status
 * code, plus a list of ExecutorListBean entries that each pair a name with a received flag. Every
 * accessor stores and returns its value unchanged, so createtime stays a string and taskstatus
 * stays an int exactly as set.
 */
package com.raldeno.social.bean.taskcenter;

import java.util.List;

/**
 * One task of the task list.
 */
public class TaskListBean {

    private String id;
    private String name;
    private String assignor;
    private String executor;
    private String createtime;
    /**
     * Starts at 0 when never set; this class attaches no meaning to any code value.
     */
    private int taskstatus;
    /**
     * Returned as stored, not copied, and null when never set.
     */
    private List<ExecutorListBean> executorlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssignor() {
        return assignor;
    }

    public void setAssignor(String assignor) {
        this.assignor = assignor;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public List<ExecutorListBean> getExecutorlist() {
        return executorlist;
    }

    public void setExecutorlist(List<ExecutorListBean> executorlist) {
        this.executorlist = executorlist;
    }

    public static class ExecutorListBean {

        private String name;
        private boolean received;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }
    }
}
