package com.renmedor.me.entity.ranking;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The reply of get_allowance_ranklist_data; nothing reads its content.
 */
public class RankingEntity extends BaseEntity {
}
