package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.model.TChapterCategory;

/**
 * Static helpers over the chapter table, using the shared session from APP.getDaoInstance().
 */
public class ChapterDao {
	//添加数据， 如果有重复则覆盖
	public static void insertChapter(TChapterCategory chapter) {
		APP.getDaoInstance().getTChapterCategoryDao().insertOrReplace(chapter);
	}
}
