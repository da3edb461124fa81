/*
 * Holds a list of MembersVos in the field members, which is null until setMembers is called.
 */
package com.renmedor.fun.entity;

import java.util.List;

public class Members {
    private List<MembersVos> members;

    public List<MembersVos> getMembers() {
        return members;
    }

    public void setMembers(List<MembersVos> members) {
        this.members = members;
    }
}
