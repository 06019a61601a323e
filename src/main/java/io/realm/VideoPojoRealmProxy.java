/*
 * Maps VideoPojo onto a Realm table named "class_VideoPojo" with two string columns, video_name
 * and video_url, where video_url is the primary key and carries a search index. initTable creates
 * that table when it is absent, and validateTable checks an existing one and fills the static
 * column indices that every accessor reads, so validation must run before any proxy touches a row.
 * Managed objects come from a JSON object, a JSON stream, or copyOrUpdate, which looks up the
 * primary key to choose between updating a row and copying in a new one. equals and hashCode
 * identify a proxy by its realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.example.sumit.video_app.pojo.VideoPojo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPojoRealmProxy extends VideoPojo
    implements RealmObjectProxy {

    /**
     * Column positions in the table row, written by validateTable; being static longs they hold 0
     * until that method runs.
     */
    private static long INDEX_VIDEO_NAME;
    private static long INDEX_VIDEO_URL;
    /**
     * Maps each field name to its column index; it is null until validateTable builds it, and
     * getColumnIndices returns it as is.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Fixed field order that validateTable walks when resolving column indices; wrapped as
     * unmodifiable so callers of getFieldNames cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("video_name");
        fieldNames.add("video_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getVideo_name() {
        // Each of these four accessors calls realm.checkIfValid before reading or writing the
        // backing row, and reads values from the row through the static index rather than from any
        // field of VideoPojo.
        realm.checkIfValid();
        return row.getString(INDEX_VIDEO_NAME);
    }

    @Override
    public void setVideo_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEO_NAME, value);
    }

    @Override
    public String getVideo_url() {
        realm.checkIfValid();
        return row.getString(INDEX_VIDEO_URL);
    }

    @Override
    public void setVideo_url(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEO_URL, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // The table is only built when missing, so an existing table and its rows are left as they
        // are; a new table gets the same index and primary key on video_url that validateTable
        // later demands.
        if(!transaction.hasTable("class_VideoPojo")) {
            table = transaction.getTable("class_VideoPojo");
            table.addColumn(ColumnType.STRING, "video_name");
            table.addColumn(ColumnType.STRING, "video_url");
            String primaryKey = "video_url";
            table.addSearchIndex(table.getColumnIndex(primaryKey));
            table.setPrimaryKey(primaryKey);
        } else {
            table = transaction.getTable("class_VideoPojo");
        }
        return table;
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VideoPojo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VideoPojo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VideoPojo");
        // Exactly two columns are accepted, so a table with an added or dropped column fails here
        // before any name is checked.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Records each column's type under its name so the checks below can test types by name
        // whatever order the columns are in.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for an unknown name, so each name in FIELD_NAMES must exist
            // as a column.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type VideoPojo");
            }
            columnIndices.put(fieldName, index);
        }
        INDEX_VIDEO_NAME = table.getColumnIndex("video_name");
        INDEX_VIDEO_URL = table.getColumnIndex("video_url");

        if (!columnTypes.containsKey("video_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'video_name'");
        } else if (columnTypes.get("video_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'video_name'");
        }

        if (!columnTypes.containsKey("video_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'video_url'");
        } else if (columnTypes.get("video_url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'video_url'");
        } else if (table.getPrimaryKey() != table.getColumnIndex("video_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'video_url'");
        } else if (!table.hasSearchIndex(table.getColumnIndex("video_url"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'video_url'");
        }
    }

    public static String getTableName() {
        return "class_VideoPojo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null video_url that matches a row, that row is reused; otherwise
     * a new object is created. Keys absent from the JSON leave a field unchanged, and JSON null is
     * stored as an empty string. For example, {"video_url":"a"} with an existing row "a" returns
     * that row with its name untouched.
     */
    public static VideoPojo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        VideoPojo obj = null;
        if (update) {
            Table table = realm.getTable(VideoPojo.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("video_url")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("video_url"));
                if (rowIndex != -1) {
                    obj = new VideoPojoRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(VideoPojo.class);
        }
        if (json.has("video_name")) {
            if (json.isNull("video_name")) {
                obj.setVideo_name("");
            } else {
                obj.setVideo_name(json.getString("video_name"));
            }
        }
        if (json.has("video_url")) {
            if (json.isNull("video_url")) {
                obj.setVideo_url("");
            } else {
                obj.setVideo_url(json.getString("video_url"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always creates a new object and never looks up an existing
     * row; unknown keys are skipped and JSON nulls become empty strings.
     */
    public static VideoPojo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VideoPojo obj = realm.createObject(VideoPojo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("video_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setVideo_name("");
                    reader.skipValue();
                } else {
                    obj.setVideo_name(reader.nextString());
                }
            } else if (name.equals("video_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setVideo_url("");
                    reader.skipValue();
                } else {
                    obj.setVideo_url(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a realm at the same path is returned unchanged. With update set,
     * the video_url is looked up, and a null url throws; a matching row is updated, while any
     * other case is copied. The cache maps each source object to the managed object made for it.
     */
    public static VideoPojo copyOrUpdate(Realm realm, VideoPojo object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        VideoPojo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VideoPojo.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getVideo_url() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getVideo_url());
            if (rowIndex != -1) {
                realmObject = new VideoPojoRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row matches, an update request falls back to copying a new row.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static VideoPojo copy(Realm realm, VideoPojo newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The primary key value is passed at creation, and the cache entry is made before the
        // other fields are set.
        VideoPojo realmObject = realm.createObject(VideoPojo.class, newObject.getVideo_url());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Null strings from the source are written as empty strings.
        realmObject.setVideo_name(newObject.getVideo_name() != null ? newObject.getVideo_name() : "");
        realmObject.setVideo_url(newObject.getVideo_url() != null ? newObject.getVideo_url() : "");
        return realmObject;
    }

    static VideoPojo update(Realm realm, VideoPojo realmObject, VideoPojo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Only video_name is written, because the row was found by its video_url, so the key
        // already matches.
        realmObject.setVideo_name(newObject.getVideo_name() != null ? newObject.getVideo_name() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoPojo = [");
        stringBuilder.append("{video_name:");
        stringBuilder.append(getVideo_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_url:");
        stringBuilder.append(getVideo_url());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index; the long index is folded by
        // XOR-ing its high 32 bits into its low ones, so index 5 contributes 5.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoPojoRealmProxy aVideoPojo = (VideoPojoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVideoPojo.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVideoPojo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aVideoPojo.row.getIndex()) return false;

        return true;
    }

}
