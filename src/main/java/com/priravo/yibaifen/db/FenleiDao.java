/*
 * Reads and writes TExerciseCategory rows through the greenDAO session from APP, offering
 * insert-or-replace, delete, a field-copy update, counts and filtered lists. The list queries
 * filter on exam_storehouse_id, on the free/paid flag user_or_vip and on city_id, where a null or
 * empty city_id marks a row that applies everywhere. The city-aware queries read the selected city
 * from the LocalInfo row with id 1 through LocalDao. The storehouse-level delete and count first
 * ask TikuDao for a storehouse's children and use the first two of them. Filtered lists come back
 * sorted by sequence ascending.
 */
package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.model.TExerciseCategoryDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FenleiDao {
	//添加数据， 如果有重复则覆盖 
	public static void insertExamination(TExerciseCategory category) {
		MLog.e("TExerciseCategory-------------insertExamination");

		APP.getDaoInstance().getTExerciseCategoryDao().insertOrReplace( category );
	}
	//删除数据
	public static void deleteExamination(TExerciseCategory category) {
		APP.getDaoInstance().getTExerciseCategoryDao().delete( category );
	}
	//更新数据
	public static void  updateExamination(TExerciseCategory entity,TExerciseCategory category) {
		
  
	    		// Copies every listed field from category onto entity. entity keeps its own key, so the
	    		// update writes to entity's row. Fields not listed here stay as entity had them.
	    		entity.setPass_exam(category.getPass_exam());
	    		entity.setAdded_id(category.getAdded_id());
	    		entity.setCreate_time(category.getCreate_time());
	    		entity.setExam_storehouse_id(category.getExam_storehouse_id()); 
	    		entity.setExercise_type(category.getExercise_type());
	    		entity.setModify_id(category.getModify_id());
	    		entity.setName(category.getName());
	    		entity.setProvince_id(category.getProvince_id());
	    		entity.setSequence(category.getSequence());
	    		entity.setStatus(category.getStatus());
	    		entity.setUpdate_time(category.getUpdate_time());
	    		entity.setUser_or_vip(category.getUser_or_vip());
	    		entity.setVideo_path(category.getVideo_path());
	    		entity.setVip_experience_on(category.getVip_experience_on());
				
		// update only rewrites the row matching entity's key and never inserts, so entity should
		// be a row loaded earlier.
		APP.getDaoInstance().getTExerciseCategoryDao().update( entity );
		
		
	}
	//查询所有数据
	public static List<TExerciseCategory> queryAll() {
		return APP.getDaoInstance().getTExerciseCategoryDao().loadAll();
	}

	public static void deleteAll() {
		APP.getDaoInstance().getTExerciseCategoryDao().deleteAll();
	}
	
	/**
	 * Deletes categories whose exam_storehouse_id equals either of the first two child storehouses
	 * of examStorehouseId, in the order TikuDao.queryByParentId returns them (id 70 first).
	 * Nothing happens while the storehouse table is empty. A parent with no children gives a null
	 * list and throws, and one child throws on get(1). A non-numeric id throws
	 * NumberFormatException.
	 */
	public static void deleteAllByTiku( String examStorehouseId){
		if( TikuDao.queryTotalCount()>0){
			// Each queryByParentId call runs its own query, so the children are read twice.
			long firstLevel=TikuDao.queryByParentId(Long.valueOf(examStorehouseId)).get(0).getId();
			long secondLevel=TikuDao.queryByParentId(Long.valueOf(examStorehouseId)).get(1).getId();
			APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder()
			.whereOr(
					TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(firstLevel),
			TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(secondLevel))
					.buildDelete()
					.executeDeleteWithoutDetachingEntities();
			
		}
	}

	public static long queryTotalCount() {
		return APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder().count();
	}
	
	/**
	 * Counts categories under the same first two children as deleteAllByTiku, and gives 0 when the
	 * storehouse table is empty. For example, children [70, 5, 9] count the categories whose
	 * storehouse is 70 or 5.
	 */
	public static long queryByTikuCount( String examStorehouseId){
		long result=0;
		if( TikuDao.queryTotalCount()>0){
			long firstLevel=TikuDao.queryByParentId(Long.valueOf(examStorehouseId)).get(0).getId();

			long secondLevel=TikuDao.queryByParentId(Long.valueOf(examStorehouseId)).get(1).getId();

			QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
			qb.whereOr(
					TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(firstLevel),
			TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(secondLevel)
			);
			
			return qb.count();
		}
		return result;
	}
	/**
	 * 根据题库id和科目类别查询表
	 * @param exam_storehouse_id
	 * @param type
	 * @return
	 */
	public static List<TExerciseCategory> queryByTikuId(Long exam_storehouse_id,Integer type){

		// Storehouse ids 11 and 12 are swapped for 68 and 69 before querying, and any other id
		// passes through unchanged. The unboxed comparison throws on a null id.
		if( exam_storehouse_id==11 ){
			exam_storehouse_id=68L;
		}
		if( exam_storehouse_id==12 ){
			exam_storehouse_id=69L;
		}
		// The LocalInfo row with id 1 must exist, since it is dereferenced on the next lines.
		LocalInfo info=LocalDao.queryById(1L);
		info.getUser_city_id();
		// With no selected city, only categories with a null or empty city_id match. Otherwise the
		// query also adds rows whose city_id contains the selected id anywhere, for example a
		// selected 5 matching "-5-7-".
		if( info.getUser_select_city_id()==null||info.getUser_select_city_id().isEmpty() ){
			QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
			qb.where(
					TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
					TExerciseCategoryDao.Properties.Type.eq(type),
					qb.or(
			TExerciseCategoryDao.Properties.City_id.isNull(),
			TExerciseCategoryDao.Properties.City_id.eq("")
					)
					);
			qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
			// Each qb.list() call re-runs the query, so up to three queries run for one result.
			if( qb.list()!=null&&qb.list().size()>0 ){
				return qb.list();
			}
		}else{

			QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
			qb.where(
					TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
					TExerciseCategoryDao.Properties.Type.eq(type),
					qb.or(
			TExerciseCategoryDao.Properties.City_id.isNull(),
			TExerciseCategoryDao.Properties.City_id.eq(""),
			TExerciseCategoryDao.Properties.City_id.like("%"+info.getUser_select_city_id()+"%")
					)
					);
			qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
			
			if( qb.list()!=null&&qb.list().size()>0 ){
				return qb.list();
			}
		}
		
		
		// Returns null rather than an empty list when nothing matches, unlike the other list
		// methods here.
		return null;
	}
	
	/**
	 * Free categories (user_or_vip 0) with no city, plus those matching the selected city. This
	 * LIKE has no wildcards, so city_id must equal the selected id as a whole. With no selected
	 * city, only those with no city.
	 */
	public static List<TExerciseCategory> queryByTiku( Long exam_storehouse_id ){
		// This empty list is what comes back when the query finds nothing, so callers never get
		// null from this method.
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalInfo info=LocalDao.queryById(1L);
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(0),
				qb.or(
		TExerciseCategoryDao.Properties.City_id.isNull(),
		 TExerciseCategoryDao.Properties.City_id.eq(""),
		 info.getUser_select_city_id() == null ? TExerciseCategoryDao.Properties.City_id.isNull() :
		 TExerciseCategoryDao.Properties.City_id.like( info.getUser_select_city_id() )
		)
		);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		 
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}
	
	/**
	 * Free categories (user_or_vip 0) of the storehouse whose city_id is null or empty, ignoring
	 * the selected city. It returns an empty list when none match.
	 */
	public static List<TExerciseCategory> queryByTikuWithoutDiFang( Long exam_storehouse_id ){
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalDao.queryById(1L);
		//查出所有的非地方-typeId=0
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(0),
				qb.or(
						TExerciseCategoryDao.Properties.City_id.isNull(),
						TExerciseCategoryDao.Properties.City_id.eq("")
						)
				);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}

	/**
	 * 根据题库id查出所有的非地方-type=1
	 * @param exam_storehouse_id
	 * @return
	 */
	public static List<TExerciseCategory> queryByTikuVipWithoutDiFang( Long exam_storehouse_id ){
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalDao.queryById(1L);
		//查出所有的非地方-typeId=1
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		// Mirrors queryByTikuWithoutDiFang with user_or_vip 1, the paid rows.
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(1),
				qb.or(
						TExerciseCategoryDao.Properties.City_id.isNull(),
						TExerciseCategoryDao.Properties.City_id.eq("")
						)
				);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}
	/**
	 * Paid categories with no city, plus those whose city_id contains the selected id wrapped in
	 * hyphens. For example, a selected 5 matches "-3-5-" but not "-15-".
	 */
	public static List<TExerciseCategory> queryByTikuVip( Long exam_storehouse_id ){
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalInfo info=LocalDao.queryById(1L);
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(1),
				qb.or(
						TExerciseCategoryDao.Properties.City_id.isNull(),
						TExerciseCategoryDao.Properties.City_id.eq(""),
						TExerciseCategoryDao.Properties.City_id.like("%-"+info.getUser_select_city_id()+"-%")
						
						)
				);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}
	/**
	 * 查出所有的地方
	 * @param exam_storehouse_id
	 * @return
	 */
	public static List<TExerciseCategory> queryByTikuDF( Long exam_storehouse_id ){
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalInfo info=LocalDao.queryById(1L);
		//查出所有的地方-typeId=0
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		// Only city-specific free rows are returned: with no blank-city branch, rows with a null
		// or empty city_id are left out.
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(0),
				TExerciseCategoryDao.Properties.City_id.like("%-"+info.getUser_select_city_id()+"-%")
				);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}

	/**
	 * Paid counterpart of queryByTikuDF: user_or_vip 1 and a city_id containing the selected id
	 * between hyphens.
	 */
	public static List<TExerciseCategory> queryByTikuDFVip( Long exam_storehouse_id ){
		List<TExerciseCategory> list=new ArrayList<TExerciseCategory>();
		LocalInfo info=LocalDao.queryById(1L);
		//查出所有的地方-typeId=1
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		qb.where(
				TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TExerciseCategoryDao.Properties.User_or_vip.eq(1),
				TExerciseCategoryDao.Properties.City_id.like("%-"+info.getUser_select_city_id()+"-%")
				);
		qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
		
		if( qb.list()!=null&&qb.list().size()>0 ){
			return qb.list();
		}
		return list;
	}
	
	/**
	 * 根据 id查询类别
	 * @param id
	 * @return
	 */
	public static TExerciseCategory queryById(String id) {
		// Long.valueOf throws NumberFormatException on a non-numeric id. The method returns the
		// first match or null.
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		qb.where(TExerciseCategoryDao.Properties.Id.eq(Long.valueOf(id)));
		if(qb.list()!=null&&qb.list().size()>0){
			return  qb.list().get(0);
		}
		return null;
	}
	public static TExerciseCategory queryNewest(){
		// Sorting by update_time descending with limit 1 picks the most recently updated category,
		// or null on an empty table.
		QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
		qb.orderDesc(TExerciseCategoryDao.Properties.Update_time);
		qb.limit(1);
		if(qb.list()!=null&&qb.list().size()>0){
			return  qb.list().get(0);
		}
		return null;
	}
}
