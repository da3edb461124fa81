/*
 * Wraps Picasso so that screens can load images into ImageViews with the app's placeholders and
 * optional shape transforms. Relative paths from the server are turned into full URLs by
 * getImageUrl before loading. Every load uses fit(), which waits until the ImageView has been
 * measured and then scales the image to its size.
 */
package com.renmedor.fun.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.renmedor.fun.R;
import com.squareup.picasso.Picasso;

public class FunPicassoLoader {
    private static String  baseUrl="http://forum.example/";
    /**
     * A null input yields an empty string. An absolute http or https URL is returned unchanged.
     * Any other value, such as "avatar/a.jpg", is appended directly to baseUrl.
     */
    public  static String getImageUrl(String  iconUrl){
        if(iconUrl!=null){
            if(iconUrl.startsWith("http://")||iconUrl.startsWith("https://")){
                return iconUrl;
            }else {
                return baseUrl+iconUrl;
            }
        }
        return "";
    }
    /**
     * Intended for avatars: the image is shown as a circle, with a person icon as placeholder.
     */
    public static void  loadIcon(String  iconurl, ImageView iv){
        Picasso.get()
                .load(getImageUrl(iconurl))
                .placeholder(R.drawable.ic_person_black_24dp)
                .transform(new CircleImageTransformation())
                .centerCrop()
                .fit()
                .into(iv);
    }


    public static void load(String url,ImageView iv,int style){
        // Only style 2 gets rounded corners (radius argument 30); any other style value behaves
        // exactly like the two-argument load.
        if (style==2) {
            Picasso.get()
                    .load(getImageUrl(url))
                    .placeholder(R.drawable.fun_ic_def)
                    .transform(new RoundImageTransformation(30))
                    .centerCrop()
                    .fit()
                    .into(iv);
        }else {
            load(url,iv);
        }
    }


    public static void load(String url,ImageView iv){
        Picasso.get()
                .load(getImageUrl(url))
                .placeholder(R.drawable.fun_ic_def)
                .centerCrop()
                .fit()
                .into(iv);
    }
    public static void load(Uri url,ImageView iv){
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.fun_ic_def)
                .centerCrop()
                .fit()
                .into(iv);
    }
    /**
     * A resource id has a fixed size, so only fit() is applied and no centerCrop.
     */
    public static void load(int resid,ImageView iv){
        Picasso.get()
                .load(resid)
                .placeholder(R.drawable.fun_ic_def)
                .fit()
                .into(iv);
    }
    public static void load(String url,ImageView iv,boolean isLocal){
        // When isLocal is false, the url is passed to Picasso without the baseUrl prefixing; when
        // it is true, the call goes through getImageUrl.
        if(!isLocal) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.fun_ic_def)
                    .centerCrop()
                    .fit()
                    .into(iv);
        }else {
            load(url,iv);
        }

    }
}
