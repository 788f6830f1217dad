package com.priravo.yibaifen.db;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.model.TExamRecordDao;

import java.util.List;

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

	public static void insert(TExamRecord record) {
		APP.getDaoInstance().getTExamRecordDao().insert(record);
	}

	/**
	 * The records of the bank's subject, newest first.
	 */
	public static List<TExamRecord> queryByKemu(String kemu, int type) {
		return APP.getDaoInstance().getTExamRecordDao().queryBuilder()
				.where(TExamRecordDao.Properties.Kemu.eq(kemu), TExamRecordDao.Properties.Type.eq(type))
				.orderDesc(TExamRecordDao.Properties.Create_time).list();
	}

	/**
	 * The subject a record of the bank is kept under: the type (1 科目一, 4 科目四) for the subject banks
	 * 70/8/9/10, 0 (the whole bank) for the others, whose papers take no subject.
	 */
	public static int subject(String kemu, int type) {
		return kemu.equals("70") || kemu.equals("8") || kemu.equals("9") || kemu.equals("10") ? type : 0;
	}
}
