/*
 * Wraps the allowance ranking list that get_allowance_by_date in IMeService returns; Gson fills it
 * from a JSON key spelled exactly allowance_ranklist.
 */
package com.renmedor.me.entity.ranking;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class AllowanceRankListEntity extends BaseEntity {

    /**
     * Stays null, not empty, when the reply lacks that key, so callers should check it before
     * iterating.
     */
    private List<AllowanceRankEntity> allowance_ranklist;

    public List<AllowanceRankEntity> getAllowance_ranklist() {
        return allowance_ranklist;
    }

    public void setAllowance_ranklist(List<AllowanceRankEntity> allowance_ranklist) {
        this.allowance_ranklist = allowance_ranklist;
    }
}
