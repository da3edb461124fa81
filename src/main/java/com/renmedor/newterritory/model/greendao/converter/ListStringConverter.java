/*
 * greenDAO property converter that stores a List<String> column as JSON text and reads it back
 * with Gson.
 */
package com.renmedor.newterritory.model.greendao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListStringConverter implements PropertyConverter<List<String>,String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic List<String> type, which plain
        // List.class would lose to erasure, so elements come back as strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(databaseValue,type);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // Builds a new Gson for each call; the whole list becomes a single JSON array string.
        return new Gson().toJson(entityProperty);
    }
}
