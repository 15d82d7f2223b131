/*
 * Parses one video description from JSON: status, video and preview strings, dimensions and
 * duration, plus the raw JSON text returned by getData. Dimensions and duration stay strings, so
 * callers convert them themselves.
 */
package ru.lantevel.android.lantevel.Model.Item;

import org.json.JSONObject;

public class ItemVideo {
    private String status;
    private String video;
    private String preview;
    private String width;
    private String height;
    private String duration;
    private String data;

    public ItemVideo(JSONObject item){
        try {
            // Captured before the keys are read, so getData returns the full object even if a
            // later key is missing.
            this.data = item.toString();
            this.status = item.getString("status");
            this.video = item.getString("video");
            this.preview = item.getString("preview");
            this.width = item.getString("width");
            this.height = item.getString("height");
            this.duration = item.getString("duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getData(){
        return data;
    }

    public String getStatus(){
        return status;
    }

    public String getVideo(){
        return video;
    }

    public String getPreview(){
        return preview;
    }

    public String getWidth(){
        return width;
    }

    public String getHeight(){
        return height;
    }

    public String getDuration(){
        return duration;
    }

    /**
     * True only when status is exactly "1".
     */
    public boolean has(){
        return status.equals("1");
    }
}
