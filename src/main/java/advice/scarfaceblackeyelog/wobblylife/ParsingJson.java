/*
 * Loads a remote JSON config with Volley and keeps it in static fields that the other screens
 * read. adsRequest builds the URL from two string resources and the last package segment. On
 * success it stores the AdsUnit object in Configs, appends one {title, description, image} array
 * per Content entry to list, stores url in UrlUser and then starts the given activity. The getters
 * read single keys from Configs once it is set. On failure a dialog offers to relaunch or to close
 * the app.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParsingJson {
    /**
     * Holds the AdsUnit object of the latest successful response. It is null before the first
     * response, and optJSONObject also gives null when that key is missing.
     */
    public static JSONObject Configs;
    private static final String TAG_IMAGE = "Image";
    private static final String TAG_TITLE = "Title";
    private static final String TAG_DESCRIPTION = "Description";
    private static final String TAG_NETWORK ="Network";
    private static final String TAG_APP_ID ="AppId";
    private static final String TAG_UNITY_ID ="unityID";
    private static final String TAG_BANNER_FACEBOOK ="Facebook_Banner";
    private static final String TAG_BANNER_ADMOB ="Admob_Banner";
    private static final String TAG_FACEBOOK_NATIVE_BANNER ="Facebook_Native_Banner";
    private static final String TAG_FACEBOOK_INTERSTITIAL ="Facebook_Interstitial";
    private static final String TAG_ADMOB_INTERSTITIAL ="Admob_Interstitial";
    private static final String TAG_FACEBOOK_NATIVE ="Facebook_Native";
    private static final String TAG_ADMOB_NATIVE ="Admob_Native";
    private static final String TAG_UNITY_BANNER ="unitybanner";
    private static final String TAG_UNITY_INTER ="UnityInter";
    /**
     * hints and Tip share this list and index it by position, and each entry is {Title,
     * Description, Image}. Entries are appended and never cleared here, so a second successful
     * request adds its items after the earlier ones.
     */
    public static List<String[]> list = new ArrayList<>();
    /**
     * Holds the top-level url value of the response; optString gives an empty string when that key
     * is missing.
     */
    public static String UrlUser;
    private static RequestQueue requestQueue;

    /**
     * Holds the Content array of the latest response and is read only inside the success callback.
     */
    private JSONArray Content;


    /**
     * Fetches the config. On success it fills Configs, list and UrlUser and then starts
     * nextActivity. On failure it offers to relaunch the app or to quit.
     */
    public void adsRequest(final Context Mycontext, final Class nextActivity){


        // Config file is named after the last segment of the package name
        String url= Mycontext.getResources().getString(R.string.url)+Mycontext.getResources().getString(R.string.moreappslink)+"/"+Mycontext.getPackageName().substring(Mycontext.getPackageName().lastIndexOf('.') + 1)+".txt";
        // For example, if the two resources give R and M and the package is
        // advice.scarfaceblackeyelog.wobblylife, the URL is R + M + "/wobblylife.txt". A package
        // name with no dot gives lastIndexOf -1, so substring(0) uses the whole name.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Configs =  response.optJSONObject("AdsUnit");


                Content = response.optJSONArray("Content");

                // Entries keep the order of the JSON array, so a position in list matches a
                // position in Content.
                for (int i = 0; i < Content.length(); i++){

                    // optString gives an empty string for a missing key, and Tip and hints treat
                    // an empty third element as no image.
                    list.add(new String[]{Content.optJSONObject(i).optString(TAG_TITLE),Content.optJSONObject(i).optString(TAG_DESCRIPTION),Content.optJSONObject(i).optString(TAG_IMAGE)});
                }

                UrlUser=response.optString("url");

                // The next screen starts only after every field has been filled, so it can read
                // them straight away.
                Mycontext.startActivity(new Intent(Mycontext,nextActivity));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message stays null for any VolleyError type not matched below, and that null
                // is passed to the dialog.
                String message = null;

                // The checks run in order, and the first type that matches picks the message.
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Log.d("message", "onErrorResponse: " + message);

                // The dialog is built on Mycontext, so the caller must pass a context that can
                // show a dialog; the No button also casts it to Activity.
                new AlertDialog.Builder(Mycontext)
                        .setTitle("Error")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // This relaunches the app's launcher activity. CLEAR_TOP removes
                                // the screens above it if it is already in the task, and NEW_TASK
                                // lets the start work from a non-Activity context.
                                Intent mStartActivity = Mycontext.getPackageManager().getLaunchIntentForPackage(Mycontext.getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Mycontext.startActivity(mStartActivity);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                        {
                            // finishAffinity closes this activity and every activity below it in
                            // the task that has the same affinity.
                            public void onClick(DialogInterface dialog, int which)
                            {
                                ((Activity)Mycontext).finishAffinity();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // One queue, built on the first call, serves every call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(Mycontext);
        }
        // Volley runs the request off the main thread and delivers either callback on the main
        // thread, where showing a dialog and starting an activity are allowed.
        requestQueue.add(request);

    }

    /**
     * Each getter reads one key from Configs with getString, which throws for a missing key, and
     * the catch turns that into an empty string. For example, with AdsUnit {"Network":"x"},
     * getAdNetwork returns "x" and getUnityId returns "".
     */
    public static String getAdNetwork() {
        try {
            return Configs.getString(TAG_NETWORK);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getFacebookBanner_id() {
        try {
            return Configs.getString(TAG_BANNER_FACEBOOK);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getAdmobBanner_id() {
        try {
            return Configs.getString(TAG_BANNER_ADMOB);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getTagFacebookNativeBanner() {
        try {
            return Configs.getString(TAG_FACEBOOK_NATIVE_BANNER);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getTagFacebookInterstitial() {
        try {
            return Configs.getString(TAG_FACEBOOK_INTERSTITIAL);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getTagAdmobInterstitial() {
        try {
            return Configs.getString(TAG_ADMOB_INTERSTITIAL);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getTagFacebookNative() {
        try {
            return Configs.getString(TAG_FACEBOOK_NATIVE);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getTagAdmobNative() {
        try {
            return Configs.getString(TAG_ADMOB_NATIVE);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Unlike the other getters this is an instance method, so callers need a ParsingJson object.
     */
    public  String getAppId() {
        try {
            return Configs.getString(TAG_APP_ID);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getUnityId() {
        try {
            return Configs.getString(TAG_UNITY_ID);
        } catch (JSONException e) {
            return "";
        }
    }
    public static String getUnityBanner() {
        try {
            return Configs.getString(TAG_UNITY_BANNER);
        } catch (JSONException e) {
            return "";
        }
    }
    public static String getUnityInter() {
        try {
            return Configs.getString(TAG_UNITY_INTER);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * This returns null before the first successful response.
     */
    public static String getUrlUser() {
        return UrlUser;
    }

    /**
     * This returns the shared list itself, so callers see later additions.
     */
    public static List<String[]> getList() {
        return list;
    }

}
