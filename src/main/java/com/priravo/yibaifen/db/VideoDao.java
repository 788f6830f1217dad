/*
 * Wraps greenDAO calls for TVideo rows: insert-or-replace by key, delete, update of an existing
 * row, load all, delete all and count. Each call goes straight to the DAO from APP's session, with
 * no filtering.
 */
package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.model.TVideo;

import java.util.List;

public class VideoDao {
	//添加数据， 如果有重复则覆盖 
		public static void insertVideo(TVideo video) {
			APP.getDaoInstance().getTVideoDao().insertOrReplace( video );
		}
		//删除数据
		public static void deleteVideo(TVideo video) {
			APP.getDaoInstance().getTVideoDao().delete( video );
		}
		//更新数据
		public static void updateVideo(TVideo video) {
			APP.getDaoInstance().getTVideoDao().update( video );
		}
		//查询所有数据
		public static List<TVideo> queryAll() {
			return APP.getDaoInstance().getTVideoDao().loadAll();
		}

		public static void deleteAll() {
			APP.getDaoInstance().getTVideoDao().deleteAll();
		}
		
		public static long queryCount() {
			return APP.getDaoInstance().getTVideoDao().count();
		}
}
