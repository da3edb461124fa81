/*
 * Declares no fields or methods of its own; everything comes from BaseEntity.
 */
package com.renmedor.newterritory.entity.user;

import com.renmedor.baselib.entity.BaseEntity;

public class UserEntity extends BaseEntity {

}
