/*
 * Holds one WeikeMoDao per session, built from a copy of the master's config with the requested
 * identity scope, and registers it for WeikeMo.
 */
package com.ld.xhbtea.db.wb;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final WeikeMoDao weikeMoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps each session's identity cache apart from the master's config and from
        // other sessions.
        DaoConfig weikeMoDaoConfig = daoConfigMap.get(WeikeMoDao.class).clone();
        weikeMoDaoConfig.initIdentityScope(type);
        weikeMoDao = new WeikeMoDao(weikeMoDaoConfig, this);
        registerDao(WeikeMo.class, weikeMoDao);
    }

    public WeikeMoDao getWeikeMoDao() {
        return weikeMoDao;
    }
}
