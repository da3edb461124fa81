/*
 * Holds fixed sample content as parallel public string arrays. USERNAME, TITLE and IMG each have
 * five entries, so an index from 0 to 4 selects a matching name, title and image. CIMG holds six
 * image addresses and is not index-aligned with the others. All arrays are static and final, but
 * their elements can still be reassigned.
 */
package com.renmedor.fun.utils;

public class DData {

    public static final String[] USERNAME=new String[]{"demoUser1","demoUser2","demoUser3","demoUser4","demoUser5"};
    public static final String[] TITLE=new String[]{"带上小E过清明","记与小E的一次出行","无论假日还是工作，小e都是我的不二选择","给小E换轮胎换座椅","去大理！看苍山洱海……忆三两往事……"};
    public static final String[] IMG=new String[]{"http://img.wanchezhijia.com/A/2015/5/6/9/47/f0ababef-6e13-4a13-9431-dc2c3649bafe.jpg",
            "http://i.imgur.com/DvpvklR.png","http://forum.example/data/upload/20180408/5ac983507d365.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525266673&di=2df79160a15e10103688dd8acc12f073&imgtype=jpg&er=1&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fd058ccbf6c81800aa8004cfdbb3533fa838b4758.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525266639&di=7ec929d3a5e59abd8560738e81d3f231&imgtype=jpg&er=1&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F622762d0f703918f8bfdf11e5b3d269759eec432.jpg"};
    /**
     * With six entries, indexing CIMG with the same index as the other arrays leaves its last
     * entry unused, and index 5 is out of range for the other three.
     */
    public static final String[] CIMG=new String[]{"http://forum.example/data/upload/20180411/5acd6bd36f5ce.jpg",
    "http://forum.example/data/upload/20171119/5a11667130892.png","http://i.imgur.com/DvpvklR.png",
    "http://forum.example/data/upload/avatar/1b771562a428fec4d598cdc12c0ceb24.jpg",
    "http://forum.example/data/upload/20180411/5acd6be668f55.jpg",
            "http://forum.example/data/upload/20180411/5acd6bff49bf6.jpg"};

}
