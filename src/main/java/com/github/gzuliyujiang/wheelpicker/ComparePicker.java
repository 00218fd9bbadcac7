/*
 * Offers the six comparison operators =, !=, >, >=, < and <= as choices in an OptionPicker wheel.
 * Both constructors parse the JSON text into CompareEntity items through provideData and pass them
 * to setData. A default selection is handed to the parent as a CompareEntity that has only its
 * name or only its operater filled in.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.DialogLog;
import com.github.gzuliyujiang.wheelpicker.entity.CompareEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比较运算符选择器.
 *
 */
public class ComparePicker extends OptionPicker {
    /**
     * Each object must carry id, name and operater keys, because provideData reads all three with
     * getString; the numeric ids come back as the strings "1" to "6".
     */
    public static String JSON = "[{\"id\":1,\"name\":\"等于\",\"operater\":\"=\"},\n" +
            "{\"id\":2,\"name\":\"不等于\",\"operater\":\"!=\"},\n" +
            "{\"id\":3,\"name\":\"大于\",\"operater\":\">\"},\n" +
            "{\"id\":4,\"name\":\"大于等于\",\"operater\":\">=\"},\n" +
            "{\"id\":5,\"name\":\"小于\",\"operater\":\"<\"},\n" +
            "{\"id\":6,\"name\":\"小于等于\",\"operater\":\"<=\"}]";
    private boolean includeSecrecy;

    public ComparePicker(Activity activity) {
        super(activity);
        setData(provideData());
    }

    public ComparePicker(Activity activity, int themeColor) {
        super(activity, themeColor);
        setData(provideData());
    }

    public void setIncludeSecrecy(boolean includeSecrecy) {
        this.includeSecrecy = includeSecrecy;
    }

    @Override
    public void setDefaultValue(Object value) {
        // A String is taken as a display name, so setDefaultValue with a String acts like
        // setDefaultValueByName; any other value goes to the parent unchanged.
        if (value instanceof String) {
            setDefaultValueByName(value.toString());
        } else {
            super.setDefaultValue(value);
        }
    }

    public void setDefaultValueByName(String name) {
        // Only the name is set here; id and operater stay unset on this entity.
        CompareEntity defaultItem = new CompareEntity();
        defaultItem.setName(name);
        super.setDefaultValue(defaultItem);
    }

    public void setDefaultValueByOperater(String operater) {
        CompareEntity defaultItem = new CompareEntity();
        defaultItem.setOperater(operater);
        super.setDefaultValue(defaultItem);
    }

    @Override
    protected List<?> provideData() {
        List<CompareEntity> list = new ArrayList<>();
        // On a JSONException the error goes to DialogLog and the items parsed before the failure
        // are still returned, so bad JSON shortens the list instead of throwing.
        try {
            JSONArray array = new JSONArray(JSON);
            for (int j = 0, length = array.length(); j < length; j++) {
                JSONObject jsonObject = array.getJSONObject(j);
                CompareEntity item = new CompareEntity();
                item.setId(jsonObject.getString("id"));
                item.setName(jsonObject.getString("name"));
                item.setOperater(jsonObject.getString("operater"));
                list.add(item);
            }
        } catch (JSONException e) {
            DialogLog.print(e);
        }
        return list;
    }

}
