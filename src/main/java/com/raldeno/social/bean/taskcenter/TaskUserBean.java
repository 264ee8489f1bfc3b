/*
 * Holds a user's name and id, and bases both equals and hashCode on userId alone, so sets and maps
 * treat two beans with the same id but different names as one entry.
 */
package com.raldeno.social.bean.taskcenter;

import java.io.Serializable;

/**
 * One chosen assignee; two beans are equal when their user ids are.
 */
public class TaskUserBean implements Serializable {

    private String userName;
    private String userId;

    public TaskUserBean(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskUserBean)) {
            return false;
        }
        TaskUserBean other = (TaskUserBean) o;
        // Null-aware comparison: two beans whose ids are both null are equal, and a null id never
        // equals a non-null one.
        return userId == null ? other.userId == null : userId.equals(other.userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
