package com.yao.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stat event waiting in the local queue (table table_stat_event) until it is uploaded:
 * is_upload marks it as taken into an upload batch, uploaded as confirmed by the server.
 */
@Entity(tableName = "table_stat_event")
public class Stat {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
