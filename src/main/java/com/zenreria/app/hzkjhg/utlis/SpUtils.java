/*
 * Static getters and setters over Android SharedPreferences, split across three private files:
 * "userdata" for account, consent, limits and exam results, "hangong" for level, font size, night
 * mode and last positions, and "app_data" for the untyped helpers at the end. Each call reopens
 * its file by name, and each getter returns a fixed default when its key is absent. Most setters
 * use apply, which updates memory at once and saves in the background; the "hangong" setters and
 * saveCommentTime use commit, which writes before returning. City and exam results are stored as
 * Gson JSON.
 */
package com.zenreria.app.hzkjhg.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjhg.CitySelect.bean.City;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.ExamInfo;
import com.zenreria.app.hzkjhg.bean.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.JsonUtils;

public class SpUtils {
    /**
     * Stores consent under "agree". getAgree reads false until this has been called with true.
     */
    public static void saveAgree(boolean islove, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("agree", islove);
        editor.apply();
    }
    public static boolean getAgree(Context context){
        // context.MODE_PRIVATE reaches the same static constant as Context.MODE_PRIVATE through
        // the instance, so each getter opens the same file as its setter.
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("agree", false);
    }
    /**
     * Flag under "isLocation"; getIsLocation reads false until it is set.
     */
    public static void saveIsLocation(boolean islove, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isLocation", islove);
        editor.apply();
    }
    public static boolean getIsLocation(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isLocation", false);
    }
    /**
     * The key is "isSaveCity1", the same one getIsSaveCity reads, kept alongside the "city1" value
     * that saveCity1 writes.
     */
    public static void saveIsSaveCity(boolean islove, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isSaveCity1", islove);
        editor.apply();
    }
    public static boolean getIsSaveCity(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isSaveCity1", false);
    }
    /**
     * The string is stored as given, and getCity1 parses it as JSON for City, so callers must pass
     * a City serialized to JSON.
     */
    public static void saveCity1(String city, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("city1", city);
        editor.apply();
    }

    public static City getCity1(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        // With nothing stored the default is an empty string, and Gson returns null for empty
        // input, so callers get null rather than a blank City.
        String string = mySP.getString("city1", "");
        Gson gson = new Gson();
        return gson.fromJson(string,
                new TypeToken<City>() {
                }.getType());
    }
    /**
     * Level lives in the "hangong" file, not "userdata". It is written with commit, so it is on
     * disk when this returns; getLevel falls back to 20.
     */
    public static void saveLevel(int levle,Context context){
        SharedPreferences mySP = context.getSharedPreferences("hangong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("level", levle);
        editor.commit();
    }

    public static int getLevel(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("hangong", context.MODE_PRIVATE);
        return mySP.getInt("level", 20);
    }

    /**
     * Font size also goes to "hangong" with commit, and getFontSize falls back to 14.
     */
    public static void saveFontSize(int fontSize,Context context){
        SharedPreferences mySP = context.getSharedPreferences("hangong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("fontSize", fontSize);
        editor.commit();
    }

    public static int getFontSize(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("hangong", context.MODE_PRIVATE);
        return mySP.getInt("fontSize", 14);
    }

    /**
     * Night mode goes to "hangong", and getNight reads false until it is set.
     */
    public static void saveNight(boolean isnight,Context context){
        SharedPreferences mySP = context.getSharedPreferences("hangong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isnight", isnight);
        editor.commit();
    }

    public static boolean getNight(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("hangong", context.MODE_PRIVATE);
        return mySP.getBoolean("isnight", false);
    }

    /**
     * The exam day is stored under the key "date_end". getExamDay returns an empty string when it
     * is unset.
     */
    public static void saveExamDay(Context context, String examDay) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("date_end", examDay);
        editor.apply();
    }

    public static String getExamDay(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("date_end", "");
    }

    /**
     * getDay returns -1 when no day has been saved, which tells an unset value apart from day 0.
     */
    public static void saveDay(int day, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("day", day);
        editor.apply();
    }

    public static int getDay(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getInt("day", -1);
    }

    /**
     * getLimitTimes returns 100 until a value is saved.
     */
    public static void saveLimitTimes(int times, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("limitTimes", times);
        editor.apply();
    }
    public static int getLimitTimes(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getInt("limitTimes", 100);
    }
    /**
     * Key "isCheck" is read back by getCheck, which defaults to true when unset.
     */
    public static void saveIsCheck(boolean isCheck, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isCheck", isCheck);
        editor.apply();
    }
    public static boolean getCheck(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isCheck", true);
    }
    /**
     * Key "isLimit"; getLimit defaults to false.
     */
    public static void saveIsLimit(boolean isLimit, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }
    public static boolean getLimit(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isLimit", false);
    }
    public static void saveIsOpenShare(boolean isOpenShare, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isOpenShare", isOpenShare);
        editor.apply();
    }
    public static boolean getIsOpenShare(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isOpenShare", false);
    }
    /**
     * Like isOpenShare, isOpenAd defaults to false, so the flag stays off until a value has been
     * saved.
     */
    public static void saveIsOpenAd(boolean isOpenAd, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isOpenAd", isOpenAd);
        editor.apply();
    }
    public static boolean getIsOpenAd(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isOpenAd", false);
    }
    /**
     * Key "Loginstate" must be matched exactly by getLoginState, which defaults to false.
     */
    public static void saveLoginState(boolean logined, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("Loginstate", logined);
        editor.apply();
    }
    public static boolean getLoginState(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("Loginstate", false);
    }
    // 最后点击的内容
    public static void saveLast(int last,int level,int type,Context context) {
        // The key joins level and type as decimal text after "last", so level 2 and type 5 give
        // "last25". getLast builds the same key and returns 0 when nothing was saved.
        SharedPreferences mySP = context.getSharedPreferences("hangong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("last" + level + type, last);
        editor.commit();
    }

    public static int getLast(int level, int type,Context context) {
        SharedPreferences mySP = context.getSharedPreferences("hangong", context.MODE_PRIVATE);
        return mySP.getInt("last" + level + type, 0);
    }

    /**
     * The string is stored as given, and getUserInfo parses it as User JSON.
     */
    public static void saveUserInfo(String userInfo, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("user", userInfo);
        editor.apply();
    }
    public static User getUserInfo(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        // The default is null, so with no saved user JsonUtils.fromJson receives null, and its
        // handling decides what is returned.
        String result = mySP.getString("user",null);
        return JsonUtils.fromJson(result, User.class);
    }
    public static void saveUserName(String userName, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    /**
     * Returns an empty string rather than null when no name has been saved; getUserImg, getToken,
     * getPhone and getOutOfDate behave the same way.
     */
    public static String getUserName(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("userName", "");
    }
    public static void saveUserImg(String UserImg, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("userImg", UserImg);
        editor.apply();
    }

    public static String getUserImg(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("userImg", "");
    }
    public static void saveToken(String token, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public static String getToken(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("token", "");
    }
    public static void savePhone(String phone, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("phone", phone);
        editor.apply();
    }

    public static String getPhone(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("phone", "");
    }
    /**
     * Key "isOtherLogin"; getOtherLogin defaults to false.
     */
    public static void saveOtherLogin(boolean isOtherLogin, Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isOtherLogin", isOtherLogin);
        editor.apply();
    }
    public static boolean getOtherLogin(Context context) {
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isOtherLogin", false);
    }
    /**
     * Writes key "isFirst", which getFirst reads with a default of true, so before any save the
     * app reads as on its first launch.
     */
    public static void saveIsFrist(boolean isFrist, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isFirst", isFrist);
        editor.apply();
    }
    public static boolean getFirst(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isFirst", true);
    }
    /**
     * Key "isVIP" in capitals; getVip defaults to false.
     */
    public static void saveIsVip(boolean isVip, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isVIP", isVip);
        editor.apply();
    }
    public static boolean getVip(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isVIP", false);
    }
    public static void saveOutOfDate(String data, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("OutOfDate", data);
        editor.apply();
    }
    public static String getOutOfDate(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getString("OutOfDate", "");
    }

    public static void saveGrade(int level,Context context,int g,int finishCount) {

        // Appends one result to the stored list. It reads the whole list via getGrade, starts a
        // new list when that returns null, adds an ExamInfo with the formatted time, level, g, the
        // current Date and finishCount, then writes the full list back as JSON under "grade". Each
        // call grows the list; only clearGrade removes entries.
        List<ExamInfo> list = getGrade(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        Gson gson = new Gson();
        // hh is the 12-hour clock, so 14:05:09 formats as 02时05分09秒. A separate Date is also
        // passed to ExamInfo.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 hh时mm分ss秒");
        String time = formatter.format(new Date());
        list.add(new ExamInfo(time,level,g, new Date(),finishCount));

        String json = gson.toJson(list);
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("grade",json);
        editor.apply();
    }

    public static List<ExamInfo> getGrade(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        // An empty default makes Gson return null, so callers must handle null when no result has
        // been saved, as saveGrade does.
        String result =  mySP.getString("grade","");
        Gson gson = new Gson();
        return gson.fromJson(result,
                new TypeToken<ArrayList<ExamInfo>>() {
                }.getType());
    }
    public static void clearGrade(Context context,int level){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        // 先获取之前存的数据
        String result =  mySP.getString("grade","");
        Gson gson = new Gson();
        List<ExamInfo> list = gson.fromJson(result,
                new TypeToken<ArrayList<ExamInfo>>() {
                }.getType());
        // 建一个新的list装需要删除的对象
        List<ExamInfo> newList = new ArrayList<>();
        // 统一删除再保存
        if (list != null && list.size() != 0){
            // Matching entries are gathered first and removed in one removeAll call, so the list
            // is not changed while the index loop walks it. Since newList holds the very objects
            // taken from list, each collected entry is removed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLevel() == level){
                    newList.add(list.get(i));
                }
            }
            list.removeAll(newList);

            // Reached only when a non-empty list was stored. The remaining entries overwrite
            // "grade" even when none matched level.
            String json = gson.toJson(list);
            SharedPreferences.Editor editor = mySP.edit();
            editor.putString("grade",json);
            editor.apply();
        }
    }

    /**
     * Takes an Activity rather than a Context and writes with commit. getCommentTime returns 1
     * when nothing was saved.
     */
    public static void saveCommentTime(int time, Activity activity) {
        SharedPreferences mySP = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt("commentTime", time);
        editor.commit();
    }

    public static int getCommentTime(Activity activity) {
        SharedPreferences mySP = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return mySP.getInt("commentTime", 1);
    }

    /**
     * getIsSaveError defaults to true, so the flag reads as on until it is explicitly turned off.
     */
    public static void saveIsSaveError(boolean seve, Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("isSaveError", seve);
        editor.apply();
    }

    public static boolean getIsSaveError(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("isSaveError", true);
    }

    // 到时模拟考试保存

    public static void saveIsToDateExam(boolean issave, int tonum, Context context){
        // Both values go through one editor and one apply, so "issave" and "tonum" are saved
        // together. getIsSave defaults to true and getToDate to 0.
        SharedPreferences mySP = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean("issave", issave);
        editor.putInt("tonum", tonum);
        editor.apply();
    }

    public static boolean getIsSave(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getBoolean("issave", true);
    }

    public static int getToDate(Context context){
        SharedPreferences mySP = context.getSharedPreferences("userdata", context.MODE_PRIVATE);
        return mySP.getInt("tonum", 0);
    }

    // 通用的键值存取：不带 Context，存在应用的 "app_data" 文件里；put 方法值在前、键在后
    private static SharedPreferences sp() {
        // Android caches one SharedPreferences object per file name within the process, so
        // reopening it on every call does not reread the disk. The call relies on
        // MyApp.getInstance() returning the application object.
        return MyApp.getInstance().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /**
     * Each getter returns def when the key is absent. A key stored under a different type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putString(String value, String key) {
        // apply updates the in-memory map at once, so a following getString sees the value, while
        // the disk write finishes in the background.
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(int value, String key) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(long value, String key) {
        // A long stored here must be read with getLong; reading the same key with getInt would
        // throw ClassCastException.
        sp().edit().putLong(key, value).apply();
    }

    public static void putBoolean(boolean value, String key) {
        sp().edit().putBoolean(key, value).apply();
    }
}
