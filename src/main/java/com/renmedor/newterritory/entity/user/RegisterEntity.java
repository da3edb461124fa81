package com.renmedor.newterritory.entity.user;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * Reply data of onUserRegister; SignInActivity only needs the success.
 */
public class RegisterEntity extends BaseEntity {

}
