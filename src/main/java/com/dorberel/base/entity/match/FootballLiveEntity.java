package com.dorberel.base.entity.match;

/**
 * 足球文字直播条目. FootballItemEntity only holds the list; nothing reads an entry.
 */
public class FootballLiveEntity {

}
