/*
 * Wraps greenDAO calls for LocalInfo rows. FenleiDao reads the row with id 1 for the selected
 * city, so that row must exist before its city queries run. queryById returns null when no row has
 * the id.
 */
package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.LocalInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocalDao {
	public static void insertLocal(LocalInfo info) {
		APP.getDaoInstance().getLocalInfoDao().insertOrReplace( info);
	}
	public static void deleteLocal(LocalInfo info) {
		APP.getDaoInstance().getLocalInfoDao().delete( info );
		
	}
	/**
	 * Rewrites the existing row with info's key and does not insert, so insertLocal is the way to
	 * create the row.
	 */
	public static void  updateLocal(LocalInfo info) {
		APP.getDaoInstance().getLocalInfoDao().update( info );
	}
	
	public static void deleteAll() {
		APP.getDaoInstance().getLocalInfoDao().deleteAll();
	}
	
	
	
	public static LocalInfo queryById( Long id ){
		QueryBuilder<LocalInfo> qb = APP.getDaoInstance().getLocalInfoDao().queryBuilder();
		qb.where( LocalInfoDao.Properties.Id.eq(id));
		if(qb.list()!=null&&qb.list().size()>0){
			return  qb.list().get(0);
		}
		return null;
	
	}
}
