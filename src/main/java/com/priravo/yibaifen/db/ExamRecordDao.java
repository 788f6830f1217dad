package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;

/**
 * Static helpers over the mock-exam records, using the shared session from APP.getDaoInstance().
 */
public class ExamRecordDao {
	/**
	 * Removes the records of every bank and subject.
	 */
	public static void deleteAll() {
		APP.getDaoInstance().getTExamRecordDao().deleteAll();
	}
}
