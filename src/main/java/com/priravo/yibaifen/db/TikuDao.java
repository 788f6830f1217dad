/*
 * Reads and writes TExamStorehouse rows through greenDAO. The rows form a tree through parent_id:
 * a null parent marks a top-level storehouse, and queryByParentId lists a storehouse's children.
 * FenleiDao uses those children to choose the category storehouse ids it deletes and counts. The
 * filtered lookups return null rather than an empty list when nothing matches.
 */
package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamStorehouseDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TikuDao {
	public static void insertExamStorehouse(TExamStorehouse storehouse) {
		APP.getDaoInstance().getTExamStorehouseDao().insertOrReplace( storehouse);
	}
	public static void deleteExamination(TExamStorehouse storehouse) {
		APP.getDaoInstance().getTExamStorehouseDao().delete( storehouse );
		
	}
	/**
	 * Copies the listed fields from storehouse onto entity. entity keeps its own key, so the
	 * update writes to entity's row.
	 */
	public static void  updateExamination(TExamStorehouse entity ,TExamStorehouse storehouse) {
		
	
	    		entity.setEn(storehouse.getEn());
	    		entity.setCreate_time(storehouse.getCreate_time());
	    		entity.setIcon(storehouse.getIcon()); 
	    		entity.setLevel(storehouse.getLevel());  
	    		entity.setName(storehouse.getName());
	    		entity.setParent_id(storehouse.getParent_id());
	    		entity.setSequence(storehouse.getSequence());
	    		entity.setStatus(storehouse.getStatus());
	    		entity.setUpdate_time(storehouse.getUpdate_time());
		
		// Writes entity back by its key, so entity must already be a stored row.
		APP.getDaoInstance().getTExamStorehouseDao().update( entity );
	}
	
	    
	    //查询所有数据
		public static List<TExamStorehouse> queryAll() {
			return APP.getDaoInstance().getTExamStorehouseDao().loadAll();
		}
		public static long queryTotalCount() {
			return APP.getDaoInstance().getTExamStorehouseDao().queryBuilder().count();
		}

		public static void deleteAll() {
			APP.getDaoInstance().getTExamStorehouseDao().deleteAll();
		}
		
		/**
		 * Top-level storehouses, the rows whose parent_id IS NULL.
		 */
		public static List<TExamStorehouse> queryByParentId(){
			QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
			qb.where(TExamStorehouseDao.Properties.Parent_id.isNull());
			
			if(qb.list()!=null&&qb.list().size()>0){
				return  qb.list();
			}
			return null;
				
		}
		
		public static List<TExamStorehouse> queryByParentId(Long parentId){
			
			QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
			qb.where(TExamStorehouseDao.Properties.Parent_id.eq( parentId ));
			
			if(qb.list()!=null&&qb.list().size()>0){
				//给二级考试排序;模拟真题排在最前面
				List<TExamStorehouse> list=new ArrayList<TExamStorehouse>();
				list=qb.list();
				for( int i=0;i<list.size();i++ ){
					// Moves the child with id 70 to index 0 and keeps the others in order. For
					// example, ids [5, 70, 9] become [70, 5, 9]. After the move, i advances past
					// the element that followed 70.
					if( list.get( i ).getId()==70 ){
						//存在模拟真题，放在第0位
						TExamStorehouse ex=list.remove(i);
						list.add(0, ex);
					}
				}
				
				
				return list;

				
			
			}
			return null;
				
		}
		public static TExamStorehouse queryById(Long id){
			QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
			qb.where(TExamStorehouseDao.Properties.Id.eq(id));
			
			if(qb.list()!=null&&qb.list().size()>0){
				return  qb.list().get(0);
			}
			return null;
				
		}
		public static TExamStorehouse queryNewest(){
			QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
			// Picks the single most recently updated storehouse, or null when the table is empty.
			qb.orderDesc(TExamStorehouseDao.Properties.Update_time);
			qb.limit(1);
			if(qb.list()!=null&&qb.list().size()>0){
				return  qb.list().get(0);
			}
			return null;
		}
}
