/*
 * Stores and reads typed key-value settings in one private SharedPreferences file named by
 * SHAPENAME, fetched from the application object on every call, so callers need no instance or
 * Context. Each save method opens an editor, writes one key and commits it. Each getter returns a
 * fixed default when the key is absent. BindCodeBaoceFragment reads its userTid value from here
 * when building list requests.
 */
package dranonex.com.yichatong.db;

import android.content.Context;
import android.content.SharedPreferences;

import dranonex.com.yichatong.myapplication.MyApplication;

/**
 * SharedPreferences数据的保存取值方法
 */
public class DataBase {
    /**
     * File name shared by every method, so all keys live in one store and clear removes all of
     * them at once.
     */
    public static final String SHAPENAME = "yichatong";

    public static void saveBoolean(String key,boolean value){
        SharedPreferences.Editor edit=MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key,value);
        // commit writes synchronously before returning, and its success flag is not checked.
        edit.commit();
    }

    public static boolean getBoolean(String key){
        // An absent key reads as false here, 0 for getInt and getLong, and an empty string for
        // getString.
        return MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).getBoolean(key,false);
    }

    public static void saveInt(String key,int value){
        SharedPreferences.Editor edit=MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(String key){
        return  MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveLong(String key,long value){
        SharedPreferences.Editor edit=MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static long getLong(String key){
        return  MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void saveString(String key, String value){
        SharedPreferences.Editor edit=MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(String key){
        return  MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 清除所有保存数据
     */
    public static void clear(){
        SharedPreferences.Editor edit=MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }
}
