/*
 * greenDAO session that owns one DAO for each of six entity types: charging piles, city, province,
 * personal profile, car and user. The constructor clones each DAO's configuration from the shared
 * map, gives the clone an identity scope of the requested type, builds the DAO against this
 * session and registers it under its entity class, so the session's generic entity methods can
 * find it. clear drops every cached entity from those scopes, and the getters return the same DAO
 * instances for the life of the session.
 */
package com.renmedor.newterritory.entity.db;

import com.renmedor.newterritory.entity.db.bean.RenmeDorChargingPiles;
import com.renmedor.newterritory.entity.db.bean.RenmeDorCity;
import com.renmedor.newterritory.entity.db.bean.RenmeDorProvince;
import com.renmedor.newterritory.entity.resulte.user.PersonalProfileEntity;
import com.renmedor.newterritory.model.Car;
import com.renmedor.newterritory.model.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig renmeDorChargingPilesDaoConfig;
    private final DaoConfig renmeDorCityDaoConfig;
    private final DaoConfig renmeDorProvinceDaoConfig;
    private final DaoConfig personalProfileEntityDaoConfig;
    private final DaoConfig carDaoConfig;
    private final DaoConfig userDaoConfig;

    private final RenmeDorChargingPilesDao renmeDorChargingPilesDao;
    private final RenmeDorCityDao renmeDorCityDao;
    private final RenmeDorProvinceDao renmeDorProvinceDao;
    private final PersonalProfileEntityDao personalProfileEntityDao;
    private final CarDao carDao;
    private final UserDao userDao;

    /**
     * The map must hold an entry for all six DAO classes; a missing one makes get return null and
     * the clone call throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session works on its own clone, so initIdentityScope changes the copy rather than
        // the map's shared entry.
        renmeDorChargingPilesDaoConfig = daoConfigMap.get(RenmeDorChargingPilesDao.class).clone();
        renmeDorChargingPilesDaoConfig.initIdentityScope(type);

        renmeDorCityDaoConfig = daoConfigMap.get(RenmeDorCityDao.class).clone();
        renmeDorCityDaoConfig.initIdentityScope(type);

        renmeDorProvinceDaoConfig = daoConfigMap.get(RenmeDorProvinceDao.class).clone();
        renmeDorProvinceDaoConfig.initIdentityScope(type);

        personalProfileEntityDaoConfig = daoConfigMap.get(PersonalProfileEntityDao.class).clone();
        personalProfileEntityDaoConfig.initIdentityScope(type);

        carDaoConfig = daoConfigMap.get(CarDao.class).clone();
        carDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO receives its config
        // at construction.
        renmeDorChargingPilesDao = new RenmeDorChargingPilesDao(renmeDorChargingPilesDaoConfig, this);
        renmeDorCityDao = new RenmeDorCityDao(renmeDorCityDaoConfig, this);
        renmeDorProvinceDao = new RenmeDorProvinceDao(renmeDorProvinceDaoConfig, this);
        personalProfileEntityDao = new PersonalProfileEntityDao(personalProfileEntityDaoConfig, this);
        carDao = new CarDao(carDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration is keyed by entity class, so a Car passed to the session's generic insert
        // is routed to carDao.
        registerDao(RenmeDorChargingPiles.class, renmeDorChargingPilesDao);
        registerDao(RenmeDorCity.class, renmeDorCityDao);
        registerDao(RenmeDorProvince.class, renmeDorProvinceDao);
        registerDao(PersonalProfileEntity.class, personalProfileEntityDao);
        registerDao(Car.class, carDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Only the caches are emptied; database rows and DAO instances stay, and later loads go to the
     * database instead of the cache.
     */
    public void clear() {
        renmeDorChargingPilesDaoConfig.clearIdentityScope();
        renmeDorCityDaoConfig.clearIdentityScope();
        renmeDorProvinceDaoConfig.clearIdentityScope();
        personalProfileEntityDaoConfig.clearIdentityScope();
        carDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public RenmeDorChargingPilesDao getRenmeDorChargingPilesDao() {
        return renmeDorChargingPilesDao;
    }

    public RenmeDorCityDao getRenmeDorCityDao() {
        return renmeDorCityDao;
    }

    public RenmeDorProvinceDao getRenmeDorProvinceDao() {
        return renmeDorProvinceDao;
    }

    public PersonalProfileEntityDao getPersonalProfileEntityDao() {
        return personalProfileEntityDao;
    }

    public CarDao getCarDao() {
        return carDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
