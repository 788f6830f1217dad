/*
 * Represents one question row, including both its content and the user's answer state, as boxed
 * fields so that every NULL column can stay null. TExaminationDao reads and writes these fields
 * through the getters and setters, in the same order in which they are declared here. The class is
 * Serializable, so whole instances can be written and read with Java serialization. Any field
 * added here also needs a matching entry, in the same position, in TExaminationDao's Properties,
 * createTable, bindValues and readEntity.
 */
package com.priravo.yibaifen.model;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One question. exam_category_id 1 single choice, 2 true/false, 3 multiple choice; an1..an7 are the options
 * and anN_right is 1 for a right option, else 0. is_answer, my_answer, errored(_vip) and collected(_vip) are the
 * user's own state (flags 1/0).
 */
@Entity
public class TExamination implements Serializable {
    /**
     * Pinned, so that serialized instances stay readable after compatible field changes; removing
     * or retyping a field can still break reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the first insert; after that, TExaminationDao stores the SQLite row id here.
     */
    @Id
    private Long id;
    /**
     * Question identifier and text, stored and returned as given, with no format checks.
     */
    private String code;
    private String content;
    /**
     * A Long, unlike the Integer flags below. The category name beside it is stored separately and
     * is not kept in step with the id by this class.
     */
    private Long exam_category_id;
    private String exam_category_name;
    /**
     * Up to seven option texts. Nothing here requires that all of them are filled, so unused
     * options can stay null.
     */
    private String an1;
    private String an2;
    private String an3;
    private String an4;
    private String an5;
    private String an6;
    private String an7;
    /**
     * One key string per option, paired by number with an1 to an7; this class does not interpret
     * them.
     */
    private String an1_key;
    private String an2_key;
    private String an3_key;
    private String an4_key;
    private String an5_key;
    private String an6_key;
    private String an7_key;
    /**
     * Each option has its own flag, so the class puts no limit on how many are set to 1. Null is
     * also possible and is distinct from 0.
     */
    private Integer an1_right;
    private Integer an2_right;
    private Integer an3_right;
    private Integer an4_right;
    private Integer an5_right;
    private Integer an6_right;
    private Integer an7_right;
    /**
     * Explanation and keyword text, stored as plain strings.
     */
    private String analysis;
    private String keywords;
    /**
     * Image, video and voice references are plain strings; this class neither loads nor checks
     * them.
     */
    private String prompt_img;
    private String show_img;
    private String video_path;
    private String voice_path;
    /**
     * Both are plain Long ids of storehouse rows with no declared relation, so loading the
     * storehouse itself needs a separate query.
     */
    private Long second_exam_storehouse_id;
    private Long third_exam_storehouse_id;
    /**
     * Chapter id and name are stored side by side, and neither is derived from the other.
     */
    private Long chapter_category_id;
    private String chapter_category_name;
    /**
     * Each exercise id has its own sequence number, and there are separate normal and vip variants
     * for the base set and the intensify set.
     */
    private Long base_exercise_id;
    private Integer base_exercise_seq;
    private Long base_exercise_vip_id;
    private Integer base_exercise_vip_seq;
    private Long intensify_exercise_id;
    private Integer intensify_exercise_seq;
    private Long intensify_exercise_vip_id;
    private Integer intensify_exercise_vip_seq;
    /**
     * Four independent category ids. Any of them may be null, and none is checked against another
     * table.
     */
    private Long answer_category_id;
    private Long content_category_id;
    private Long difficult_category_id;
    private Long points_category_id;
    /**
     * A plain Long id; no lookup is tied to it here.
     */
    private Long province_id;
    /**
     * Integer values with no range enforced here.
     */
    private Integer normal;
    private Integer vip;
    /**
     * Two independent ordering values: vip_sequence and sequence are stored separately, alongside
     * sort.
     */
    private Integer vip_sequence;
    private Integer sequence;
    private Integer sort;
    private Integer status;
    /**
     * Counters that are stored as given; nothing in this class increments them.
     */
    private Integer right_count;
    private Integer modify_count;
    /**
     * Ids kept as Long, with no relation declared.
     */
    private Long added_id;
    private Long modify_id;
    /**
     * Timestamps are kept as text and never parsed, so comparing them compares strings.
     */
    private String create_time;
    private String update_time;
    private String modify_time;
    /**
     * Per-user answer state, stored as a Long flag.
     */
    private Long is_answer;
    /**
     * Text of the user's answer, in whatever format the caller writes; nothing here checks it
     * against the anN_right flags.
     */
    private String my_answer;
    /**
     * Separate normal and vip flags, so a question can be marked in one list and not in the other.
     */
    private Long errored;
    private Long errored_vip;
    /**
     * Collection state, again split into normal and vip flags.
     */
    private Long collected;
    private Long collected_vip;

    /**
     * Every accessor below is a plain field read or write, with no validation, defaults or side
     * effects.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getExam_category_id() {
        return this.exam_category_id;
    }

    public void setExam_category_id(Long exam_category_id) {
        this.exam_category_id = exam_category_id;
    }

    public String getExam_category_name() {
        return this.exam_category_name;
    }

    public void setExam_category_name(String exam_category_name) {
        this.exam_category_name = exam_category_name;
    }

    /**
     * Option accessors are numbered 1 to 7 to match the anN fields, and TExaminationDao relies on
     * that numbering.
     */
    public String getAn1() {
        return this.an1;
    }

    public void setAn1(String an1) {
        this.an1 = an1;
    }

    public String getAn2() {
        return this.an2;
    }

    public void setAn2(String an2) {
        this.an2 = an2;
    }

    public String getAn3() {
        return this.an3;
    }

    public void setAn3(String an3) {
        this.an3 = an3;
    }

    public String getAn4() {
        return this.an4;
    }

    public void setAn4(String an4) {
        this.an4 = an4;
    }

    public String getAn5() {
        return this.an5;
    }

    public void setAn5(String an5) {
        this.an5 = an5;
    }

    public String getAn6() {
        return this.an6;
    }

    public void setAn6(String an6) {
        this.an6 = an6;
    }

    public String getAn7() {
        return this.an7;
    }

    public void setAn7(String an7) {
        this.an7 = an7;
    }

    public String getAn1_key() {
        return this.an1_key;
    }

    public void setAn1_key(String an1_key) {
        this.an1_key = an1_key;
    }

    public String getAn2_key() {
        return this.an2_key;
    }

    public void setAn2_key(String an2_key) {
        this.an2_key = an2_key;
    }

    public String getAn3_key() {
        return this.an3_key;
    }

    public void setAn3_key(String an3_key) {
        this.an3_key = an3_key;
    }

    public String getAn4_key() {
        return this.an4_key;
    }

    public void setAn4_key(String an4_key) {
        this.an4_key = an4_key;
    }

    public String getAn5_key() {
        return this.an5_key;
    }

    public void setAn5_key(String an5_key) {
        this.an5_key = an5_key;
    }

    public String getAn6_key() {
        return this.an6_key;
    }

    public void setAn6_key(String an6_key) {
        this.an6_key = an6_key;
    }

    public String getAn7_key() {
        return this.an7_key;
    }

    public void setAn7_key(String an7_key) {
        this.an7_key = an7_key;
    }

    public Integer getAn1_right() {
        return this.an1_right;
    }

    public void setAn1_right(Integer an1_right) {
        this.an1_right = an1_right;
    }

    public Integer getAn2_right() {
        return this.an2_right;
    }

    public void setAn2_right(Integer an2_right) {
        this.an2_right = an2_right;
    }

    public Integer getAn3_right() {
        return this.an3_right;
    }

    public void setAn3_right(Integer an3_right) {
        this.an3_right = an3_right;
    }

    public Integer getAn4_right() {
        return this.an4_right;
    }

    public void setAn4_right(Integer an4_right) {
        this.an4_right = an4_right;
    }

    public Integer getAn5_right() {
        return this.an5_right;
    }

    public void setAn5_right(Integer an5_right) {
        this.an5_right = an5_right;
    }

    public Integer getAn6_right() {
        return this.an6_right;
    }

    public void setAn6_right(Integer an6_right) {
        this.an6_right = an6_right;
    }

    public Integer getAn7_right() {
        return this.an7_right;
    }

    public void setAn7_right(Integer an7_right) {
        this.an7_right = an7_right;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPrompt_img() {
        return this.prompt_img;
    }

    public void setPrompt_img(String prompt_img) {
        this.prompt_img = prompt_img;
    }

    public String getShow_img() {
        return this.show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public String getVideo_path() {
        return this.video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVoice_path() {
        return this.voice_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public Long getSecond_exam_storehouse_id() {
        return this.second_exam_storehouse_id;
    }

    public void setSecond_exam_storehouse_id(Long second_exam_storehouse_id) {
        this.second_exam_storehouse_id = second_exam_storehouse_id;
    }

    public Long getThird_exam_storehouse_id() {
        return this.third_exam_storehouse_id;
    }

    public void setThird_exam_storehouse_id(Long third_exam_storehouse_id) {
        this.third_exam_storehouse_id = third_exam_storehouse_id;
    }

    public Long getChapter_category_id() {
        return this.chapter_category_id;
    }

    public void setChapter_category_id(Long chapter_category_id) {
        this.chapter_category_id = chapter_category_id;
    }

    public String getChapter_category_name() {
        return this.chapter_category_name;
    }

    public void setChapter_category_name(String chapter_category_name) {
        this.chapter_category_name = chapter_category_name;
    }

    public Long getBase_exercise_id() {
        return this.base_exercise_id;
    }

    public void setBase_exercise_id(Long base_exercise_id) {
        this.base_exercise_id = base_exercise_id;
    }

    public Integer getBase_exercise_seq() {
        return this.base_exercise_seq;
    }

    public void setBase_exercise_seq(Integer base_exercise_seq) {
        this.base_exercise_seq = base_exercise_seq;
    }

    public Long getBase_exercise_vip_id() {
        return this.base_exercise_vip_id;
    }

    public void setBase_exercise_vip_id(Long base_exercise_vip_id) {
        this.base_exercise_vip_id = base_exercise_vip_id;
    }

    public Integer getBase_exercise_vip_seq() {
        return this.base_exercise_vip_seq;
    }

    public void setBase_exercise_vip_seq(Integer base_exercise_vip_seq) {
        this.base_exercise_vip_seq = base_exercise_vip_seq;
    }

    public Long getIntensify_exercise_id() {
        return this.intensify_exercise_id;
    }

    public void setIntensify_exercise_id(Long intensify_exercise_id) {
        this.intensify_exercise_id = intensify_exercise_id;
    }

    public Integer getIntensify_exercise_seq() {
        return this.intensify_exercise_seq;
    }

    public void setIntensify_exercise_seq(Integer intensify_exercise_seq) {
        this.intensify_exercise_seq = intensify_exercise_seq;
    }

    public Long getIntensify_exercise_vip_id() {
        return this.intensify_exercise_vip_id;
    }

    public void setIntensify_exercise_vip_id(Long intensify_exercise_vip_id) {
        this.intensify_exercise_vip_id = intensify_exercise_vip_id;
    }

    public Integer getIntensify_exercise_vip_seq() {
        return this.intensify_exercise_vip_seq;
    }

    public void setIntensify_exercise_vip_seq(Integer intensify_exercise_vip_seq) {
        this.intensify_exercise_vip_seq = intensify_exercise_vip_seq;
    }

    public Long getAnswer_category_id() {
        return this.answer_category_id;
    }

    public void setAnswer_category_id(Long answer_category_id) {
        this.answer_category_id = answer_category_id;
    }

    public Long getContent_category_id() {
        return this.content_category_id;
    }

    public void setContent_category_id(Long content_category_id) {
        this.content_category_id = content_category_id;
    }

    public Long getDifficult_category_id() {
        return this.difficult_category_id;
    }

    public void setDifficult_category_id(Long difficult_category_id) {
        this.difficult_category_id = difficult_category_id;
    }

    public Long getPoints_category_id() {
        return this.points_category_id;
    }

    public void setPoints_category_id(Long points_category_id) {
        this.points_category_id = points_category_id;
    }

    public Long getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(Long province_id) {
        this.province_id = province_id;
    }

    public Integer getNormal() {
        return this.normal;
    }

    public void setNormal(Integer normal) {
        this.normal = normal;
    }

    public Integer getVip() {
        return this.vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getVip_sequence() {
        return this.vip_sequence;
    }

    public void setVip_sequence(Integer vip_sequence) {
        this.vip_sequence = vip_sequence;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRight_count() {
        return this.right_count;
    }

    public void setRight_count(Integer right_count) {
        this.right_count = right_count;
    }

    public Integer getModify_count() {
        return this.modify_count;
    }

    public void setModify_count(Integer modify_count) {
        this.modify_count = modify_count;
    }

    public Long getAdded_id() {
        return this.added_id;
    }

    public void setAdded_id(Long added_id) {
        this.added_id = added_id;
    }

    public Long getModify_id() {
        return this.modify_id;
    }

    public void setModify_id(Long modify_id) {
        this.modify_id = modify_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getModify_time() {
        return this.modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    /**
     * Returns the stored Long as it is, which may be null when the column was NULL.
     */
    public Long getIs_answer() {
        return this.is_answer;
    }

    public void setIs_answer(Long is_answer) {
        this.is_answer = is_answer;
    }

    public String getMy_answer() {
        return this.my_answer;
    }

    /**
     * Accepts any string, including null, and performs no parsing.
     */
    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public Long getErrored() {
        return this.errored;
    }

    public void setErrored(Long errored) {
        this.errored = errored;
    }

    public Long getErrored_vip() {
        return this.errored_vip;
    }

    public void setErrored_vip(Long errored_vip) {
        this.errored_vip = errored_vip;
    }

    public Long getCollected() {
        return this.collected;
    }

    public void setCollected(Long collected) {
        this.collected = collected;
    }

    public Long getCollected_vip() {
        return this.collected_vip;
    }

    /**
     * The last field; it is bound at parameter 68 and read at cursor offset + 67 by
     * TExaminationDao.
     */
    public void setCollected_vip(Long collected_vip) {
        this.collected_vip = collected_vip;
    }
}
