/*
 * Turns icon keys into the one-character strings that an icon font draws, and sets one of four
 * bundled script typefaces on a TextView by family name. The icon path is lazy: the first
 * getFontUnicodeName call that finds iconMap empty parses fontJson into IconData and its Glyph
 * list, fills iconMap with prefix-plus-class keys and one-char values, and later calls only read
 * the map. The typeface path goes from applyFontToTextView to getFontResource, which matches the
 * family string against the FontType strings to get a font resource id, which ResourcesCompat then
 * loads. The two paths share no state, and iconMap is the only mutable static.
 */
package com.galmero.weihai.utils;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.annotations.SerializedName;
import com.galmero.weihai.R;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only static members and nested types, so callers use it without an instance. IconData and
 * Glyph mirror the JSON in fontJson so it can be parsed into objects. FontType lists the exact
 * family strings that getFontResource accepts.
 */
public class AiIconFontHelper {

    /**
     * Icon table read by getFontUnicodeName when it builds the map. The top level has id, name,
     * font_family, css_prefix_text, description and a glyphs array. Each glyph has icon_id, name,
     * font_class, unicode as a bare hex string, and unicode_decimal. A map key is css_prefix_text
     * joined to font_class, so the glyph whose font_class is BI is stored under icon-BI, with the
     * character taken from its unicode. Edits here or a new value assigned to this non-final field
     * reach callers only if made before the map is first filled, because the map is not rebuilt
     * while it holds entries.
     */
    private static String fontJson = "{\n" +
            "  \"id\": \"4817624\",\n" +
            "  \"name\": \"云帆星辰\",\n" +
            "  \"font_family\": \"iconfont-base\",\n" +
            "  \"css_prefix_text\": \"icon-\",\n" +
            "  \"description\": \"\",\n" +
            "  \"glyphs\": [\n" +
            "    {\n" +
            "      \"icon_id\": \"44048755\",\n" +
            "      \"name\": \"我的5\",\n" +
            "      \"font_class\": \"a-1221\",\n" +
            "      \"unicode\": \"e73b\",\n" +
            "      \"unicode_decimal\": 59195\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048783\",\n" +
            "      \"name\": \"文本文件\",\n" +
            "      \"font_class\": \"wenjianwenjian\",\n" +
            "      \"unicode\": \"e73a\",\n" +
            "      \"unicode_decimal\": 59194\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048788\",\n" +
            "      \"name\": \"书籍读书\",\n" +
            "      \"font_class\": \"shujidushu\",\n" +
            "      \"unicode\": \"e739\",\n" +
            "      \"unicode_decimal\": 59193\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048731\",\n" +
            "      \"name\": \"消息5\",\n" +
            "      \"font_class\": \"a-21\",\n" +
            "      \"unicode\": \"e738\",\n" +
            "      \"unicode_decimal\": 59192\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048707\",\n" +
            "      \"name\": \"话题\",\n" +
            "      \"font_class\": \"a-1111\",\n" +
            "      \"unicode\": \"e736\",\n" +
            "      \"unicode_decimal\": 59190\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048700\",\n" +
            "      \"name\": \"数据/文件\",\n" +
            "      \"font_class\": \"shujuwenjian\",\n" +
            "      \"unicode\": \"e737\",\n" +
            "      \"unicode_decimal\": 59191\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048669\",\n" +
            "      \"name\": \"BI\",\n" +
            "      \"font_class\": \"BI\",\n" +
            "      \"unicode\": \"e734\",\n" +
            "      \"unicode_decimal\": 59188\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048663\",\n" +
            "      \"name\": \"我的3\",\n" +
            "      \"font_class\": \"wode3\",\n" +
            "      \"unicode\": \"e735\",\n" +
            "      \"unicode_decimal\": 59189\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048624\",\n" +
            "      \"name\": \"我的2\",\n" +
            "      \"font_class\": \"wode2\",\n" +
            "      \"unicode\": \"e733\",\n" +
            "      \"unicode_decimal\": 59187\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048590\",\n" +
            "      \"name\": \"我的1\",\n" +
            "      \"font_class\": \"wode1\",\n" +
            "      \"unicode\": \"e732\",\n" +
            "      \"unicode_decimal\": 59186\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048559\",\n" +
            "      \"name\": \"消息3\",\n" +
            "      \"font_class\": \"xiaoxi3\",\n" +
            "      \"unicode\": \"e731\",\n" +
            "      \"unicode_decimal\": 59185\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048544\",\n" +
            "      \"name\": \"消息2\",\n" +
            "      \"font_class\": \"xiaoxi2\",\n" +
            "      \"unicode\": \"e72f\",\n" +
            "      \"unicode_decimal\": 59183\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048537\",\n" +
            "      \"name\": \"消息1\",\n" +
            "      \"font_class\": \"Vector8\",\n" +
            "      \"unicode\": \"e730\",\n" +
            "      \"unicode_decimal\": 59184\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048383\",\n" +
            "      \"name\": \"首页4\",\n" +
            "      \"font_class\": \"xingzhuangjiehe2\",\n" +
            "      \"unicode\": \"e72e\",\n" +
            "      \"unicode_decimal\": 59182\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048303\",\n" +
            "      \"name\": \"APP-首页\",\n" +
            "      \"font_class\": \"xingzhuangjiehe1\",\n" +
            "      \"unicode\": \"e72d\",\n" +
            "      \"unicode_decimal\": 59181\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"44048336\",\n" +
            "      \"name\": \"首页1\",\n" +
            "      \"font_class\": \"shouye1\",\n" +
            "      \"unicode\": \"e72c\",\n" +
            "      \"unicode_decimal\": 59180\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43992137\",\n" +
            "      \"name\": \"中对齐\",\n" +
            "      \"font_class\": \"Union-2\",\n" +
            "      \"unicode\": \"e729\",\n" +
            "      \"unicode_decimal\": 59177\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43992136\",\n" +
            "      \"name\": \"上对齐\",\n" +
            "      \"font_class\": \"Union2\",\n" +
            "      \"unicode\": \"e72a\",\n" +
            "      \"unicode_decimal\": 59178\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43992135\",\n" +
            "      \"name\": \"下对齐\",\n" +
            "      \"font_class\": \"Union-1\",\n" +
            "      \"unicode\": \"e72b\",\n" +
            "      \"unicode_decimal\": 59179\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"17173437\",\n" +
            "      \"name\": \"取色器\",\n" +
            "      \"font_class\": \"quseqi\",\n" +
            "      \"unicode\": \"e728\",\n" +
            "      \"unicode_decimal\": 59176\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43705041\",\n" +
            "      \"name\": \"正在思考\",\n" +
            "      \"font_class\": \"zhengzaisikao\",\n" +
            "      \"unicode\": \"e727\",\n" +
            "      \"unicode_decimal\": 59175\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43703940\",\n" +
            "      \"name\": \"Vector\",\n" +
            "      \"font_class\": \"Vector7\",\n" +
            "      \"unicode\": \"e726\",\n" +
            "      \"unicode_decimal\": 59174\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43622406\",\n" +
            "      \"name\": \"关闭\",\n" +
            "      \"font_class\": \"guanbi\",\n" +
            "      \"unicode\": \"e65e\",\n" +
            "      \"unicode_decimal\": 58974\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43622407\",\n" +
            "      \"name\": \"新建\",\n" +
            "      \"font_class\": \"xinjian1\",\n" +
            "      \"unicode\": \"e65f\",\n" +
            "      \"unicode_decimal\": 58975\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43562981\",\n" +
            "      \"name\": \"对话消息\",\n" +
            "      \"font_class\": \"xiaoxi\",\n" +
            "      \"unicode\": \"e725\",\n" +
            "      \"unicode_decimal\": 59173\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43506613\",\n" +
            "      \"name\": \"返回\",\n" +
            "      \"font_class\": \"fanhui\",\n" +
            "      \"unicode\": \"e724\",\n" +
            "      \"unicode_decimal\": 59172\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43452820\",\n" +
            "      \"name\": \"link\",\n" +
            "      \"font_class\": \"link\",\n" +
            "      \"unicode\": \"e606\",\n" +
            "      \"unicode_decimal\": 58886\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43399270\",\n" +
            "      \"name\": \"Vector@2x\",\n" +
            "      \"font_class\": \"a-Vector2x1\",\n" +
            "      \"unicode\": \"e722\",\n" +
            "      \"unicode_decimal\": 59170\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43399264\",\n" +
            "      \"name\": \"122\",\n" +
            "      \"font_class\": \"a-122\",\n" +
            "      \"unicode\": \"e723\",\n" +
            "      \"unicode_decimal\": 59171\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43399220\",\n" +
            "      \"name\": \"star\",\n" +
            "      \"font_class\": \"star\",\n" +
            "      \"unicode\": \"e65d\",\n" +
            "      \"unicode_decimal\": 58973\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43390892\",\n" +
            "      \"name\": \"eye\",\n" +
            "      \"font_class\": \"eye\",\n" +
            "      \"unicode\": \"e65c\",\n" +
            "      \"unicode_decimal\": 58972\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43349650\",\n" +
            "      \"name\": \"voice\",\n" +
            "      \"font_class\": \"voice\",\n" +
            "      \"unicode\": \"e65b\",\n" +
            "      \"unicode_decimal\": 58971\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43283632\",\n" +
            "      \"name\": \"Vector (7)-copy\",\n" +
            "      \"font_class\": \"a-Vector7-1\",\n" +
            "      \"unicode\": \"e80b\",\n" +
            "      \"unicode_decimal\": 59403\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43281713\",\n" +
            "      \"name\": \"Vector (7)\",\n" +
            "      \"font_class\": \"a-Vector7\",\n" +
            "      \"unicode\": \"e65a\",\n" +
            "      \"unicode_decimal\": 58970\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265967\",\n" +
            "      \"name\": \"开场白与知识库关闭图标\",\n" +
            "      \"font_class\": \"kaichangbaiyuzhishikuguanbitubiao\",\n" +
            "      \"unicode\": \"e68f\",\n" +
            "      \"unicode_decimal\": 59023\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40266392\",\n" +
            "      \"name\": \"问号\",\n" +
            "      \"font_class\": \"wenhao\",\n" +
            "      \"unicode\": \"e691\",\n" +
            "      \"unicode_decimal\": 59025\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40266626\",\n" +
            "      \"name\": \"空状态 1\",\n" +
            "      \"font_class\": \"a-kongzhuangtai1\",\n" +
            "      \"unicode\": \"e693\",\n" +
            "      \"unicode_decimal\": 59027\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40268095\",\n" +
            "      \"name\": \"时间\",\n" +
            "      \"font_class\": \"Vector\",\n" +
            "      \"unicode\": \"e695\",\n" +
            "      \"unicode_decimal\": 59029\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40364018\",\n" +
            "      \"name\": \"选中表示\",\n" +
            "      \"font_class\": \"a-Group93\",\n" +
            "      \"unicode\": \"e601\",\n" +
            "      \"unicode_decimal\": 58881\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40391487\",\n" +
            "      \"name\": \"加号\",\n" +
            "      \"font_class\": \"Vector2\",\n" +
            "      \"unicode\": \"e602\",\n" +
            "      \"unicode_decimal\": 58882\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40391629\",\n" +
            "      \"name\": \"复制\",\n" +
            "      \"font_class\": \"a-bianzu7\",\n" +
            "      \"unicode\": \"e604\",\n" +
            "      \"unicode_decimal\": 58884\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40404518\",\n" +
            "      \"name\": \"日历\",\n" +
            "      \"font_class\": \"rili\",\n" +
            "      \"unicode\": \"e6a3\",\n" +
            "      \"unicode_decimal\": 59043\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40406805\",\n" +
            "      \"name\": \"搜索 \",\n" +
            "      \"font_class\": \"a-sousuo2\",\n" +
            "      \"unicode\": \"e6a5\",\n" +
            "      \"unicode_decimal\": 59045\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408953\",\n" +
            "      \"name\": \"角色管理\",\n" +
            "      \"font_class\": \"jiaoseguanli\",\n" +
            "      \"unicode\": \"e6a6\",\n" +
            "      \"unicode_decimal\": 59046\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408958\",\n" +
            "      \"name\": \"账号设置\",\n" +
            "      \"font_class\": \"zhanghaoshezhi\",\n" +
            "      \"unicode\": \"e6a7\",\n" +
            "      \"unicode_decimal\": 59047\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408957\",\n" +
            "      \"name\": \"费用明细\",\n" +
            "      \"font_class\": \"feiyongmingxi\",\n" +
            "      \"unicode\": \"e6a8\",\n" +
            "      \"unicode_decimal\": 59048\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408956\",\n" +
            "      \"name\": \"智能体管理\",\n" +
            "      \"font_class\": \"zhinengti\",\n" +
            "      \"unicode\": \"e6a9\",\n" +
            "      \"unicode_decimal\": 59049\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408955\",\n" +
            "      \"name\": \"组织架构\",\n" +
            "      \"font_class\": \"zuzhijiagou\",\n" +
            "      \"unicode\": \"e6aa\",\n" +
            "      \"unicode_decimal\": 59050\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408954\",\n" +
            "      \"name\": \"知识库管理\",\n" +
            "      \"font_class\": \"zhishikuguanli\",\n" +
            "      \"unicode\": \"e6ab\",\n" +
            "      \"unicode_decimal\": 59051\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408952\",\n" +
            "      \"name\": \"对话记录\",\n" +
            "      \"font_class\": \"duihuajilu\",\n" +
            "      \"unicode\": \"e6ac\",\n" +
            "      \"unicode_decimal\": 59052\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40408951\",\n" +
            "      \"name\": \"开放平台\",\n" +
            "      \"font_class\": \"kaifapingtai\",\n" +
            "      \"unicode\": \"e6ad\",\n" +
            "      \"unicode_decimal\": 59053\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40419368\",\n" +
            "      \"name\": \"关闭1\",\n" +
            "      \"font_class\": \"guanbi1\",\n" +
            "      \"unicode\": \"e6ae\",\n" +
            "      \"unicode_decimal\": 59054\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40419367\",\n" +
            "      \"name\": \"展开1\",\n" +
            "      \"font_class\": \"guanbi2\",\n" +
            "      \"unicode\": \"e6af\",\n" +
            "      \"unicode_decimal\": 59055\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40419870\",\n" +
            "      \"name\": \"Vector (3)\",\n" +
            "      \"font_class\": \"a-Vector3\",\n" +
            "      \"unicode\": \"e603\",\n" +
            "      \"unicode_decimal\": 58883\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40451689\",\n" +
            "      \"name\": \"组织架构-删除\",\n" +
            "      \"font_class\": \"zuzhijiagou-shanchu\",\n" +
            "      \"unicode\": \"e6b1\",\n" +
            "      \"unicode_decimal\": 59057\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40451691\",\n" +
            "      \"name\": \"组织架构-添加\",\n" +
            "      \"font_class\": \"zuzhijiagou-tianjia\",\n" +
            "      \"unicode\": \"e6b2\",\n" +
            "      \"unicode_decimal\": 59058\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40451690\",\n" +
            "      \"name\": \"组织架构-编辑\",\n" +
            "      \"font_class\": \"zuzhijiagou-bianji\",\n" +
            "      \"unicode\": \"e6b3\",\n" +
            "      \"unicode_decimal\": 59059\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40459012\",\n" +
            "      \"name\": \"加载\",\n" +
            "      \"font_class\": \"a-Group56\",\n" +
            "      \"unicode\": \"e6ba\",\n" +
            "      \"unicode_decimal\": 59066\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40469560\",\n" +
            "      \"name\": \"标签关闭\",\n" +
            "      \"font_class\": \"biaoqianguanbi\",\n" +
            "      \"unicode\": \"e6bb\",\n" +
            "      \"unicode_decimal\": 59067\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40469562\",\n" +
            "      \"name\": \"左\",\n" +
            "      \"font_class\": \"zuo\",\n" +
            "      \"unicode\": \"e6bc\",\n" +
            "      \"unicode_decimal\": 59068\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40469561\",\n" +
            "      \"name\": \"右\",\n" +
            "      \"font_class\": \"you\",\n" +
            "      \"unicode\": \"e6bd\",\n" +
            "      \"unicode_decimal\": 59069\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40491123\",\n" +
            "      \"name\": \"发送\",\n" +
            "      \"font_class\": \"Vector1\",\n" +
            "      \"unicode\": \"e6b0\",\n" +
            "      \"unicode_decimal\": 59056\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13253782\",\n" +
            "      \"name\": \"loading\",\n" +
            "      \"font_class\": \"loading\",\n" +
            "      \"unicode\": \"e608\",\n" +
            "      \"unicode_decimal\": 58888\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40611778\",\n" +
            "      \"name\": \"数据报表\",\n" +
            "      \"font_class\": \"a-Group352\",\n" +
            "      \"unicode\": \"e6b4\",\n" +
            "      \"unicode_decimal\": 59060\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40611777\",\n" +
            "      \"name\": \"大模型\",\n" +
            "      \"font_class\": \"a-Group351\",\n" +
            "      \"unicode\": \"e6b5\",\n" +
            "      \"unicode_decimal\": 59061\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40611776\",\n" +
            "      \"name\": \"代码块\",\n" +
            "      \"font_class\": \"a-Group354\",\n" +
            "      \"unicode\": \"e6b6\",\n" +
            "      \"unicode_decimal\": 59062\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40611775\",\n" +
            "      \"name\": \"添加\",\n" +
            "      \"font_class\": \"Union\",\n" +
            "      \"unicode\": \"e6b7\",\n" +
            "      \"unicode_decimal\": 59063\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40611774\",\n" +
            "      \"name\": \"知识库\",\n" +
            "      \"font_class\": \"a-Group353\",\n" +
            "      \"unicode\": \"e6b8\",\n" +
            "      \"unicode_decimal\": 59064\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40614533\",\n" +
            "      \"name\": \"工作流\",\n" +
            "      \"font_class\": \"gongzuoliu\",\n" +
            "      \"unicode\": \"e6b9\",\n" +
            "      \"unicode_decimal\": 59065\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615528\",\n" +
            "      \"name\": \"设置\",\n" +
            "      \"font_class\": \"shezhi1\",\n" +
            "      \"unicode\": \"e6ff\",\n" +
            "      \"unicode_decimal\": 59135\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615527\",\n" +
            "      \"name\": \"手 1\",\n" +
            "      \"font_class\": \"a-shou1\",\n" +
            "      \"unicode\": \"e700\",\n" +
            "      \"unicode_decimal\": 59136\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615526\",\n" +
            "      \"name\": \"全屏\",\n" +
            "      \"font_class\": \"quanping\",\n" +
            "      \"unicode\": \"e701\",\n" +
            "      \"unicode_decimal\": 59137\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615525\",\n" +
            "      \"name\": \"加\",\n" +
            "      \"font_class\": \"jia\",\n" +
            "      \"unicode\": \"e702\",\n" +
            "      \"unicode_decimal\": 59138\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615694\",\n" +
            "      \"name\": \"直角线\",\n" +
            "      \"font_class\": \"zhijiaoxian\",\n" +
            "      \"unicode\": \"e703\",\n" +
            "      \"unicode_decimal\": 59139\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40615552\",\n" +
            "      \"name\": \"线条\",\n" +
            "      \"font_class\": \"xiantiao\",\n" +
            "      \"unicode\": \"e704\",\n" +
            "      \"unicode_decimal\": 59140\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40668273\",\n" +
            "      \"name\": \"三个点-copy\",\n" +
            "      \"font_class\": \"diandiandian-copy\",\n" +
            "      \"unicode\": \"e705\",\n" +
            "      \"unicode_decimal\": 59141\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"162781\",\n" +
            "      \"name\": \"减\",\n" +
            "      \"font_class\": \"jian\",\n" +
            "      \"unicode\": \"e605\",\n" +
            "      \"unicode_decimal\": 58885\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40692324\",\n" +
            "      \"name\": \"数据表\",\n" +
            "      \"font_class\": \"shujubiao\",\n" +
            "      \"unicode\": \"e706\",\n" +
            "      \"unicode_decimal\": 59142\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40692378\",\n" +
            "      \"name\": \"工作流 1\",\n" +
            "      \"font_class\": \"a-gongzuoliu1\",\n" +
            "      \"unicode\": \"e707\",\n" +
            "      \"unicode_decimal\": 59143\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40748402\",\n" +
            "      \"name\": \"Component 4\",\n" +
            "      \"font_class\": \"a-Component4\",\n" +
            "      \"unicode\": \"e708\",\n" +
            "      \"unicode_decimal\": 59144\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40748387\",\n" +
            "      \"name\": \"形状结合\",\n" +
            "      \"font_class\": \"xingzhuangjiehe\",\n" +
            "      \"unicode\": \"e709\",\n" +
            "      \"unicode_decimal\": 59145\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40775017\",\n" +
            "      \"name\": \"Vector\",\n" +
            "      \"font_class\": \"Vector3\",\n" +
            "      \"unicode\": \"e70a\",\n" +
            "      \"unicode_decimal\": 59146\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40841643\",\n" +
            "      \"name\": \"插件\",\n" +
            "      \"font_class\": \"a-Group398\",\n" +
            "      \"unicode\": \"e70b\",\n" +
            "      \"unicode_decimal\": 59147\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40841644\",\n" +
            "      \"name\": \"移动\",\n" +
            "      \"font_class\": \"a-bianzu4beifen2\",\n" +
            "      \"unicode\": \"e70c\",\n" +
            "      \"unicode_decimal\": 59148\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40841645\",\n" +
            "      \"name\": \"选择器\",\n" +
            "      \"font_class\": \"a-Group423\",\n" +
            "      \"unicode\": \"e70d\",\n" +
            "      \"unicode_decimal\": 59149\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40841646\",\n" +
            "      \"name\": \"表单\",\n" +
            "      \"font_class\": \"a-Group410\",\n" +
            "      \"unicode\": \"e70e\",\n" +
            "      \"unicode_decimal\": 59150\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40897730\",\n" +
            "      \"name\": \"星辰官方\",\n" +
            "      \"font_class\": \"lingxinguanfang\",\n" +
            "      \"unicode\": \"e70f\",\n" +
            "      \"unicode_decimal\": 59151\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40897731\",\n" +
            "      \"name\": \"插件\",\n" +
            "      \"font_class\": \"chajian\",\n" +
            "      \"unicode\": \"e710\",\n" +
            "      \"unicode_decimal\": 59152\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41108635\",\n" +
            "      \"name\": \"Union\",\n" +
            "      \"font_class\": \"Union1\",\n" +
            "      \"unicode\": \"e711\",\n" +
            "      \"unicode_decimal\": 59153\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41162132\",\n" +
            "      \"name\": \"clock\",\n" +
            "      \"font_class\": \"clock\",\n" +
            "      \"unicode\": \"e644\",\n" +
            "      \"unicode_decimal\": 58948\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41162258\",\n" +
            "      \"name\": \"execute\",\n" +
            "      \"font_class\": \"execute\",\n" +
            "      \"unicode\": \"e645\",\n" +
            "      \"unicode_decimal\": 58949\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41162445\",\n" +
            "      \"name\": \"plaint\",\n" +
            "      \"font_class\": \"plaint\",\n" +
            "      \"unicode\": \"e646\",\n" +
            "      \"unicode_decimal\": 58950\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41217967\",\n" +
            "      \"name\": \"发布 1\",\n" +
            "      \"font_class\": \"a-fabu1\",\n" +
            "      \"unicode\": \"e712\",\n" +
            "      \"unicode_decimal\": 59154\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41358555\",\n" +
            "      \"name\": \"指令新@3x\",\n" +
            "      \"font_class\": \"a-zhilingxin3x\",\n" +
            "      \"unicode\": \"e713\",\n" +
            "      \"unicode_decimal\": 59155\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"16102965\",\n" +
            "      \"name\": \"拖拽\",\n" +
            "      \"font_class\": \"tuozhuai2\",\n" +
            "      \"unicode\": \"e80a\",\n" +
            "      \"unicode_decimal\": 59402\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41512847\",\n" +
            "      \"name\": \"change\",\n" +
            "      \"font_class\": \"change\",\n" +
            "      \"unicode\": \"e647\",\n" +
            "      \"unicode_decimal\": 58951\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41514727\",\n" +
            "      \"name\": \"气泡箭头\",\n" +
            "      \"font_class\": \"qipaojiantou\",\n" +
            "      \"unicode\": \"e714\",\n" +
            "      \"unicode_decimal\": 59156\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41514726\",\n" +
            "      \"name\": \"换一换\",\n" +
            "      \"font_class\": \"huanyihuan\",\n" +
            "      \"unicode\": \"e715\",\n" +
            "      \"unicode_decimal\": 59157\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41607348\",\n" +
            "      \"name\": \"排序\",\n" +
            "      \"font_class\": \"Vector4\",\n" +
            "      \"unicode\": \"e716\",\n" +
            "      \"unicode_decimal\": 59158\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"11795595\",\n" +
            "      \"name\": \"加载\",\n" +
            "      \"font_class\": \"lx-jiazai\",\n" +
            "      \"unicode\": \"e717\",\n" +
            "      \"unicode_decimal\": 59159\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"41911899\",\n" +
            "      \"name\": \"问答\",\n" +
            "      \"font_class\": \"wenda\",\n" +
            "      \"unicode\": \"e718\",\n" +
            "      \"unicode_decimal\": 59160\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42183924\",\n" +
            "      \"name\": \"Vector\",\n" +
            "      \"font_class\": \"Vector5\",\n" +
            "      \"unicode\": \"e648\",\n" +
            "      \"unicode_decimal\": 58952\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42208188\",\n" +
            "      \"name\": \"素材中心\",\n" +
            "      \"font_class\": \"sucaizhongxin\",\n" +
            "      \"unicode\": \"e719\",\n" +
            "      \"unicode_decimal\": 59161\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42208191\",\n" +
            "      \"name\": \"保存\",\n" +
            "      \"font_class\": \"Vector6\",\n" +
            "      \"unicode\": \"e71a\",\n" +
            "      \"unicode_decimal\": 59162\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42208272\",\n" +
            "      \"name\": \"预览\",\n" +
            "      \"font_class\": \"yulan2\",\n" +
            "      \"unicode\": \"e71b\",\n" +
            "      \"unicode_decimal\": 59163\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42306041\",\n" +
            "      \"name\": \"pc端\",\n" +
            "      \"font_class\": \"pcduan1\",\n" +
            "      \"unicode\": \"e64a\",\n" +
            "      \"unicode_decimal\": 58954\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42421242\",\n" +
            "      \"name\": \"re-cut\",\n" +
            "      \"font_class\": \"re-cut\",\n" +
            "      \"unicode\": \"e64b\",\n" +
            "      \"unicode_decimal\": 58955\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42423549\",\n" +
            "      \"name\": \"suf-cut\",\n" +
            "      \"font_class\": \"suf-cut\",\n" +
            "      \"unicode\": \"e64e\",\n" +
            "      \"unicode_decimal\": 58958\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42423548\",\n" +
            "      \"name\": \"pre-cut\",\n" +
            "      \"font_class\": \"pre-cut\",\n" +
            "      \"unicode\": \"e64f\",\n" +
            "      \"unicode_decimal\": 58959\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42435426\",\n" +
            "      \"name\": \"智能体\",\n" +
            "      \"font_class\": \"zhinengti1\",\n" +
            "      \"unicode\": \"e71c\",\n" +
            "      \"unicode_decimal\": 59164\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42435425\",\n" +
            "      \"name\": \"文档\",\n" +
            "      \"font_class\": \"wendang\",\n" +
            "      \"unicode\": \"e71d\",\n" +
            "      \"unicode_decimal\": 59165\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42435424\",\n" +
            "      \"name\": \"存储\",\n" +
            "      \"font_class\": \"cunchu\",\n" +
            "      \"unicode\": \"e71e\",\n" +
            "      \"unicode_decimal\": 59166\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42621328\",\n" +
            "      \"name\": \"时间\",\n" +
            "      \"font_class\": \"shijian\",\n" +
            "      \"unicode\": \"e650\",\n" +
            "      \"unicode_decimal\": 58960\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42622217\",\n" +
            "      \"name\": \"时间\",\n" +
            "      \"font_class\": \"shijian1\",\n" +
            "      \"unicode\": \"e651\",\n" +
            "      \"unicode_decimal\": 58961\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42625076\",\n" +
            "      \"name\": \"Vector (1)\",\n" +
            "      \"font_class\": \"a-Vector1\",\n" +
            "      \"unicode\": \"e652\",\n" +
            "      \"unicode_decimal\": 58962\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42625808\",\n" +
            "      \"name\": \"Vector (2)\",\n" +
            "      \"font_class\": \"a-Vector2\",\n" +
            "      \"unicode\": \"e653\",\n" +
            "      \"unicode_decimal\": 58963\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42629717\",\n" +
            "      \"name\": \"Group 427318790\",\n" +
            "      \"font_class\": \"a-Group427318790\",\n" +
            "      \"unicode\": \"e654\",\n" +
            "      \"unicode_decimal\": 58964\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42783345\",\n" +
            "      \"name\": \"close\",\n" +
            "      \"font_class\": \"close\",\n" +
            "      \"unicode\": \"e656\",\n" +
            "      \"unicode_decimal\": 58966\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42855920\",\n" +
            "      \"name\": \"默头\",\n" +
            "      \"font_class\": \"a-Group643\",\n" +
            "      \"unicode\": \"e71f\",\n" +
            "      \"unicode_decimal\": 59167\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42884333\",\n" +
            "      \"name\": \"BI报表\",\n" +
            "      \"font_class\": \"BIbaobiao\",\n" +
            "      \"unicode\": \"e720\",\n" +
            "      \"unicode_decimal\": 59168\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43131178\",\n" +
            "      \"name\": \"Vector@2x\",\n" +
            "      \"font_class\": \"a-Vector2x\",\n" +
            "      \"unicode\": \"e658\",\n" +
            "      \"unicode_decimal\": 58968\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43131200\",\n" +
            "      \"name\": \"Vector (1)\",\n" +
            "      \"font_class\": \"a-Vector11\",\n" +
            "      \"unicode\": \"e659\",\n" +
            "      \"unicode_decimal\": 58969\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"43166356\",\n" +
            "      \"name\": \"拖动\",\n" +
            "      \"font_class\": \"tuodong\",\n" +
            "      \"unicode\": \"e721\",\n" +
            "      \"unicode_decimal\": 59169\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265574\",\n" +
            "      \"name\": \"复制\",\n" +
            "      \"font_class\": \"fuzhi\",\n" +
            "      \"unicode\": \"e67d\",\n" +
            "      \"unicode_decimal\": 59005\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265700\",\n" +
            "      \"name\": \"编辑1\",\n" +
            "      \"font_class\": \"bianji1\",\n" +
            "      \"unicode\": \"e689\",\n" +
            "      \"unicode_decimal\": 59017\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265664\",\n" +
            "      \"name\": \"向下箭头\",\n" +
            "      \"font_class\": \"xiangxiajiantou1\",\n" +
            "      \"unicode\": \"e68a\",\n" +
            "      \"unicode_decimal\": 59018\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265765\",\n" +
            "      \"name\": \"点赞\",\n" +
            "      \"font_class\": \"dianzan\",\n" +
            "      \"unicode\": \"e687\",\n" +
            "      \"unicode_decimal\": 59015\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"40265764\",\n" +
            "      \"name\": \"踩\",\n" +
            "      \"font_class\": \"cai\",\n" +
            "      \"unicode\": \"e688\",\n" +
            "      \"unicode_decimal\": 59016\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"23719410\",\n" +
            "      \"name\": \"字体下划线\",\n" +
            "      \"font_class\": \"zitixiahuaxian\",\n" +
            "      \"unicode\": \"e64d\",\n" +
            "      \"unicode_decimal\": 58957\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"25778161\",\n" +
            "      \"name\": \"U\",\n" +
            "      \"font_class\": \"U\",\n" +
            "      \"unicode\": \"e655\",\n" +
            "      \"unicode_decimal\": 58965\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081521\",\n" +
            "      \"name\": \"小尖头 上\",\n" +
            "      \"font_class\": \"a-xiaojiantoushang\",\n" +
            "      \"unicode\": \"e6dc\",\n" +
            "      \"unicode_decimal\": 59100\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081522\",\n" +
            "      \"name\": \"小尖头 下\",\n" +
            "      \"font_class\": \"a-xiaojiantouxia\",\n" +
            "      \"unicode\": \"e6be\",\n" +
            "      \"unicode_decimal\": 59070\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081525\",\n" +
            "      \"name\": \"撤回\",\n" +
            "      \"font_class\": \"chehui\",\n" +
            "      \"unicode\": \"e6e3\",\n" +
            "      \"unicode_decimal\": 59107\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081526\",\n" +
            "      \"name\": \"居中对齐\",\n" +
            "      \"font_class\": \"juzhongduiqi\",\n" +
            "      \"unicode\": \"e6ee\",\n" +
            "      \"unicode_decimal\": 59118\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081527\",\n" +
            "      \"name\": \"两端对齐\",\n" +
            "      \"font_class\": \"liangduanduiqi\",\n" +
            "      \"unicode\": \"e6ce\",\n" +
            "      \"unicode_decimal\": 59086\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081528\",\n" +
            "      \"name\": \"取消撤回\",\n" +
            "      \"font_class\": \"quxiaochehui\",\n" +
            "      \"unicode\": \"e6ef\",\n" +
            "      \"unicode_decimal\": 59119\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081529\",\n" +
            "      \"name\": \"文字\",\n" +
            "      \"font_class\": \"wenzi\",\n" +
            "      \"unicode\": \"e6f0\",\n" +
            "      \"unicode_decimal\": 59120\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081530\",\n" +
            "      \"name\": \"图片\",\n" +
            "      \"font_class\": \"tupian1\",\n" +
            "      \"unicode\": \"e611\",\n" +
            "      \"unicode_decimal\": 58897\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081531\",\n" +
            "      \"name\": \"空间\",\n" +
            "      \"font_class\": \"kongjian\",\n" +
            "      \"unicode\": \"e6bf\",\n" +
            "      \"unicode_decimal\": 59071\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081532\",\n" +
            "      \"name\": \"上下翻转\",\n" +
            "      \"font_class\": \"shangxiafanzhuan\",\n" +
            "      \"unicode\": \"e6cb\",\n" +
            "      \"unicode_decimal\": 59083\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081533\",\n" +
            "      \"name\": \"锁定宽高\",\n" +
            "      \"font_class\": \"suodingkuangao\",\n" +
            "      \"unicode\": \"e6f1\",\n" +
            "      \"unicode_decimal\": 59121\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081534\",\n" +
            "      \"name\": \"左对齐\",\n" +
            "      \"font_class\": \"zuoduiqi\",\n" +
            "      \"unicode\": \"e6f2\",\n" +
            "      \"unicode_decimal\": 59122\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081535\",\n" +
            "      \"name\": \"右箭头\",\n" +
            "      \"font_class\": \"youjiantou\",\n" +
            "      \"unicode\": \"e6f3\",\n" +
            "      \"unicode_decimal\": 59123\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081536\",\n" +
            "      \"name\": \"图标\",\n" +
            "      \"font_class\": \"tubiao\",\n" +
            "      \"unicode\": \"e6f4\",\n" +
            "      \"unicode_decimal\": 59124\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081537\",\n" +
            "      \"name\": \"左箭头\",\n" +
            "      \"font_class\": \"zuojiantou\",\n" +
            "      \"unicode\": \"e6f5\",\n" +
            "      \"unicode_decimal\": 59125\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081538\",\n" +
            "      \"name\": \"组件\",\n" +
            "      \"font_class\": \"zujian\",\n" +
            "      \"unicode\": \"e6f6\",\n" +
            "      \"unicode_decimal\": 59126\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081539\",\n" +
            "      \"name\": \"圆角度\",\n" +
            "      \"font_class\": \"yuanjiaodu\",\n" +
            "      \"unicode\": \"e6f7\",\n" +
            "      \"unicode_decimal\": 59127\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081540\",\n" +
            "      \"name\": \"旋转\",\n" +
            "      \"font_class\": \"xuanzhuan\",\n" +
            "      \"unicode\": \"e6f8\",\n" +
            "      \"unicode_decimal\": 59128\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081541\",\n" +
            "      \"name\": \"旋转按钮\",\n" +
            "      \"font_class\": \"xuanzhuananniu\",\n" +
            "      \"unicode\": \"e6f9\",\n" +
            "      \"unicode_decimal\": 59129\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081542\",\n" +
            "      \"name\": \"右对齐\",\n" +
            "      \"font_class\": \"youduiqi\",\n" +
            "      \"unicode\": \"e6c0\",\n" +
            "      \"unicode_decimal\": 59072\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42081543\",\n" +
            "      \"name\": \"左右翻转\",\n" +
            "      \"font_class\": \"zuoyoufanzhuan\",\n" +
            "      \"unicode\": \"e6c1\",\n" +
            "      \"unicode_decimal\": 59073\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42138093\",\n" +
            "      \"name\": \"透明度00\",\n" +
            "      \"font_class\": \"toumingdu00\",\n" +
            "      \"unicode\": \"e6fa\",\n" +
            "      \"unicode_decimal\": 59130\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42208190\",\n" +
            "      \"name\": \"记录\",\n" +
            "      \"font_class\": \"Vector-1\",\n" +
            "      \"unicode\": \"e6fb\",\n" +
            "      \"unicode_decimal\": 59131\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42270091\",\n" +
            "      \"name\": \"开锁\",\n" +
            "      \"font_class\": \"kaisuo\",\n" +
            "      \"unicode\": \"e6fc\",\n" +
            "      \"unicode_decimal\": 59132\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42305961\",\n" +
            "      \"name\": \"pc端\",\n" +
            "      \"font_class\": \"pcduan\",\n" +
            "      \"unicode\": \"e6fd\",\n" +
            "      \"unicode_decimal\": 59133\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42305999\",\n" +
            "      \"name\": \"移动端\",\n" +
            "      \"font_class\": \"yidongduan\",\n" +
            "      \"unicode\": \"e6fe\",\n" +
            "      \"unicode_decimal\": 59134\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118119\",\n" +
            "      \"name\": \"会员\",\n" +
            "      \"font_class\": \"huiyuan\",\n" +
            "      \"unicode\": \"e6c2\",\n" +
            "      \"unicode_decimal\": 59074\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118120\",\n" +
            "      \"name\": \"运动\",\n" +
            "      \"font_class\": \"yundong\",\n" +
            "      \"unicode\": \"e6c5\",\n" +
            "      \"unicode_decimal\": 59077\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118121\",\n" +
            "      \"name\": \"写作\",\n" +
            "      \"font_class\": \"xiezuo\",\n" +
            "      \"unicode\": \"e6c4\",\n" +
            "      \"unicode_decimal\": 59076\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118122\",\n" +
            "      \"name\": \"星球\",\n" +
            "      \"font_class\": \"xingqiu\",\n" +
            "      \"unicode\": \"e6c3\",\n" +
            "      \"unicode_decimal\": 59075\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118614\",\n" +
            "      \"name\": \"编辑\",\n" +
            "      \"font_class\": \"bianji10\",\n" +
            "      \"unicode\": \"e6ed\",\n" +
            "      \"unicode_decimal\": 59117\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118616\",\n" +
            "      \"name\": \"查找\",\n" +
            "      \"font_class\": \"chazhao\",\n" +
            "      \"unicode\": \"e6ec\",\n" +
            "      \"unicode_decimal\": 59116\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118617\",\n" +
            "      \"name\": \"爱心\",\n" +
            "      \"font_class\": \"aixin\",\n" +
            "      \"unicode\": \"e6db\",\n" +
            "      \"unicode_decimal\": 59099\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118618\",\n" +
            "      \"name\": \"会员\",\n" +
            "      \"font_class\": \"huiyuan2\",\n" +
            "      \"unicode\": \"e6ea\",\n" +
            "      \"unicode_decimal\": 59114\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118619\",\n" +
            "      \"name\": \"会员1\",\n" +
            "      \"font_class\": \"huiyuan1\",\n" +
            "      \"unicode\": \"e6d2\",\n" +
            "      \"unicode_decimal\": 59090\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118620\",\n" +
            "      \"name\": \"减重\",\n" +
            "      \"font_class\": \"jianzhong\",\n" +
            "      \"unicode\": \"e6d8\",\n" +
            "      \"unicode_decimal\": 59096\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118621\",\n" +
            "      \"name\": \"记录\",\n" +
            "      \"font_class\": \"jilu\",\n" +
            "      \"unicode\": \"e6eb\",\n" +
            "      \"unicode_decimal\": 59115\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118622\",\n" +
            "      \"name\": \"票券\",\n" +
            "      \"font_class\": \"piaoquan\",\n" +
            "      \"unicode\": \"e6d9\",\n" +
            "      \"unicode_decimal\": 59097\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118623\",\n" +
            "      \"name\": \"礼物\",\n" +
            "      \"font_class\": \"liwu\",\n" +
            "      \"unicode\": \"e6e9\",\n" +
            "      \"unicode_decimal\": 59113\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118624\",\n" +
            "      \"name\": \"付费\",\n" +
            "      \"font_class\": \"fufei\",\n" +
            "      \"unicode\": \"e6e8\",\n" +
            "      \"unicode_decimal\": 59112\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118625\",\n" +
            "      \"name\": \"档案\",\n" +
            "      \"font_class\": \"dangan\",\n" +
            "      \"unicode\": \"e6e7\",\n" +
            "      \"unicode_decimal\": 59111\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118626\",\n" +
            "      \"name\": \"快递\",\n" +
            "      \"font_class\": \"kuaidi\",\n" +
            "      \"unicode\": \"e6df\",\n" +
            "      \"unicode_decimal\": 59103\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118627\",\n" +
            "      \"name\": \"计划\",\n" +
            "      \"font_class\": \"jihua\",\n" +
            "      \"unicode\": \"e6e6\",\n" +
            "      \"unicode_decimal\": 59110\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118628\",\n" +
            "      \"name\": \"病毒\",\n" +
            "      \"font_class\": \"bingdu\",\n" +
            "      \"unicode\": \"e6e0\",\n" +
            "      \"unicode_decimal\": 59104\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118629\",\n" +
            "      \"name\": \"视频\",\n" +
            "      \"font_class\": \"shipin\",\n" +
            "      \"unicode\": \"e6e5\",\n" +
            "      \"unicode_decimal\": 59109\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118631\",\n" +
            "      \"name\": \"地球\",\n" +
            "      \"font_class\": \"diqiu\",\n" +
            "      \"unicode\": \"e6e4\",\n" +
            "      \"unicode_decimal\": 59108\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118632\",\n" +
            "      \"name\": \"铬\",\n" +
            "      \"font_class\": \"ge\",\n" +
            "      \"unicode\": \"e6de\",\n" +
            "      \"unicode_decimal\": 59102\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118633\",\n" +
            "      \"name\": \"科学\",\n" +
            "      \"font_class\": \"kexue\",\n" +
            "      \"unicode\": \"e6d7\",\n" +
            "      \"unicode_decimal\": 59095\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118634\",\n" +
            "      \"name\": \"扫描\",\n" +
            "      \"font_class\": \"saomiao\",\n" +
            "      \"unicode\": \"e6e1\",\n" +
            "      \"unicode_decimal\": 59105\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118635\",\n" +
            "      \"name\": \"阅读\",\n" +
            "      \"font_class\": \"yuedu\",\n" +
            "      \"unicode\": \"e6e2\",\n" +
            "      \"unicode_decimal\": 59106\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118636\",\n" +
            "      \"name\": \"订单\",\n" +
            "      \"font_class\": \"dingdan\",\n" +
            "      \"unicode\": \"e6dd\",\n" +
            "      \"unicode_decimal\": 59101\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118637\",\n" +
            "      \"name\": \"星冠\",\n" +
            "      \"font_class\": \"xingguan\",\n" +
            "      \"unicode\": \"e6da\",\n" +
            "      \"unicode_decimal\": 59098\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118638\",\n" +
            "      \"name\": \"信件\",\n" +
            "      \"font_class\": \"xinjian\",\n" +
            "      \"unicode\": \"e6c6\",\n" +
            "      \"unicode_decimal\": 59078\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118639\",\n" +
            "      \"name\": \"寻游\",\n" +
            "      \"font_class\": \"xunyou\",\n" +
            "      \"unicode\": \"e6d6\",\n" +
            "      \"unicode_decimal\": 59094\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118640\",\n" +
            "      \"name\": \"指南\",\n" +
            "      \"font_class\": \"zhinan\",\n" +
            "      \"unicode\": \"e6c7\",\n" +
            "      \"unicode_decimal\": 59079\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118641\",\n" +
            "      \"name\": \"身份\",\n" +
            "      \"font_class\": \"shenfen\",\n" +
            "      \"unicode\": \"e6d5\",\n" +
            "      \"unicode_decimal\": 59093\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118642\",\n" +
            "      \"name\": \"设置\",\n" +
            "      \"font_class\": \"shezhi\",\n" +
            "      \"unicode\": \"e6d4\",\n" +
            "      \"unicode_decimal\": 59092\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118643\",\n" +
            "      \"name\": \"写作\",\n" +
            "      \"font_class\": \"xiezuo1\",\n" +
            "      \"unicode\": \"e6d3\",\n" +
            "      \"unicode_decimal\": 59091\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118644\",\n" +
            "      \"name\": \"医疗\",\n" +
            "      \"font_class\": \"yiliao\",\n" +
            "      \"unicode\": \"e6d1\",\n" +
            "      \"unicode_decimal\": 59089\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118645\",\n" +
            "      \"name\": \"相机\",\n" +
            "      \"font_class\": \"xiangji\",\n" +
            "      \"unicode\": \"e6d0\",\n" +
            "      \"unicode_decimal\": 59088\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118646\",\n" +
            "      \"name\": \"图片\",\n" +
            "      \"font_class\": \"tupian10\",\n" +
            "      \"unicode\": \"e6cf\",\n" +
            "      \"unicode_decimal\": 59087\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118648\",\n" +
            "      \"name\": \"运动\",\n" +
            "      \"font_class\": \"yundong1\",\n" +
            "      \"unicode\": \"e6cd\",\n" +
            "      \"unicode_decimal\": 59085\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118649\",\n" +
            "      \"name\": \"商店\",\n" +
            "      \"font_class\": \"shangdian\",\n" +
            "      \"unicode\": \"e6cc\",\n" +
            "      \"unicode_decimal\": 59084\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118651\",\n" +
            "      \"name\": \"影像\",\n" +
            "      \"font_class\": \"yingxiang\",\n" +
            "      \"unicode\": \"e6c9\",\n" +
            "      \"unicode_decimal\": 59081\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118652\",\n" +
            "      \"name\": \"星球\",\n" +
            "      \"font_class\": \"xingqiu1\",\n" +
            "      \"unicode\": \"e6ca\",\n" +
            "      \"unicode_decimal\": 59082\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"42118653\",\n" +
            "      \"name\": \"自然\",\n" +
            "      \"font_class\": \"ziran\",\n" +
            "      \"unicode\": \"e6c8\",\n" +
            "      \"unicode_decimal\": 59080\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"5474815\",\n" +
            "      \"name\": \"人口\",\n" +
            "      \"font_class\": \"renkou\",\n" +
            "      \"unicode\": \"e630\",\n" +
            "      \"unicode_decimal\": 58928\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"10508828\",\n" +
            "      \"name\": \"内容\",\n" +
            "      \"font_class\": \"article\",\n" +
            "      \"unicode\": \"e600\",\n" +
            "      \"unicode_decimal\": 58880\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14278594\",\n" +
            "      \"name\": \"用户\",\n" +
            "      \"font_class\": \"yonghu\",\n" +
            "      \"unicode\": \"e60a\",\n" +
            "      \"unicode_decimal\": 58890\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15825166\",\n" +
            "      \"name\": \"铜钱\",\n" +
            "      \"font_class\": \"tongqian\",\n" +
            "      \"unicode\": \"e657\",\n" +
            "      \"unicode_decimal\": 58967\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    //保存class和对应unicode的映射map
    public static HashMap<String, String> iconMap = new HashMap<>();

    /**
     * Returns the one-character string stored for an icon key, or null when the key is absent,
     * which is what HashMap.get gives for a missing key. The key must carry the css_prefix_text
     * prefix: icon-BI finds its character, while a bare BI does not. Matching is exact and
     * case-sensitive, so icon-bi also returns null. The first call pays for parsing the whole
     * table and later calls are plain map reads. The returned character is only text; this class
     * sets no typeface for it, as getFontResource resolves just the four FontType families.
     */
    public static String getFontUnicodeName(String iconName) {
        // An empty map is read as not yet built. If a caller clears the public map, the next call
        // parses the table again and refills it. If the loop throws partway through, for instance
        // on a unicode string that is not hex, the pairs put so far stay, the map is no longer
        // empty, and later calls skip the build and return null for every key that was not
        // reached.
        if (iconMap.isEmpty()) {
            //初始化字体库json->model数据
            IconData data = GsonUtils.fromJson(fontJson, IconData.class);
            // Read once and joined to each font class. If css_prefix_text were missing from the
            // JSON, this would be null, and Java string concatenation would then build keys such
            // as nullBI, which callers passing icon-BI would not find.
            String prefix = data.getCssPrefixText();
            // The glyphs keep the order of the JSON array. If the glyphs key were missing, this
            // list would be null and the size call in the loop would throw a NullPointerException
            // before any entry was stored.
            List<IconData.Glyph> glyphs = data.getGlyphs();
            // Walks the list by index in JSON order. Order matters only when two glyphs produce
            // the same key: the later entry is put last and its character replaces the earlier
            // one.
            for (int i = 0; i < glyphs.size(); i++) {
                // Each Glyph supplies the two fields the map needs, font_class for the key and
                // unicode for the value. Its other fields are parsed but not read here.
                IconData.Glyph glyph = glyphs.get(i);
                // Builds the lookup key by plain concatenation with no separator. With prefix
                // icon- and font_class BI the key is icon-BI, and with font_class a-1221 it is
                // icon-a-1221, so any dash between prefix and class must already be part of the
                // prefix.
                String iconContent = prefix + glyph.getFontClass();
                // Parses the bare hex string in base 16 and wraps the code point in a one-char
                // string. For e734, parseInt gives 14·4096 + 7·256 + 3·16 + 4 = 59188, the same as
                // that glyph's unicode_decimal. The char cast keeps only the low 16 bits, so a
                // four-hex-digit value such as e734 passes through whole, but a value above ffff
                // would lose its high bits. A string that is not hex, or a null unicode, makes
                // parseInt throw NumberFormatException and stops the build.
                String unicode = String.valueOf((char) Integer.parseInt(glyph.getUnicode(), 16));
                // HashMap.put replaces any earlier value under the same key, so on a duplicate key
                // the glyph listed later wins. The map then holds one entry per distinct key,
                // which can be fewer than the number of glyphs.
                iconMap.put(iconContent, unicode);
            }
        }

        // Reached on both the first call and later ones, so the first call returns the same result
        // as any later call for that key.
        return iconMap.get(iconName);
    }
    /**
     * Sets one of the bundled script typefaces on a view, chosen by family name. A null or empty
     * name, or a name that matches no FontType string, returns at once and leaves the view's
     * current typeface as it is rather than resetting it to a default. When the name matches,
     * textView must be non-null, because its context is used to load the font. The font is loaded
     * on the calling thread.
     */
    public static void applyFontToTextView(TextView textView, String fontFamily) {
        // TextUtils.isEmpty is true for both null and the empty string, so either one returns
        // before textView is touched. A name made only of spaces is not empty, passes this check,
        // fails every match in getFontResource and returns through the -1 branch.
        if (fontFamily == null || TextUtils.isEmpty(fontFamily)) {
            return;
        }
        // The name must equal one of the four FontType strings exactly. For example,
        // BT_smart_script gives R.font.bt_smart, while bt_smart_script gives -1.
        int resourceId = getFontResource(fontFamily);
        // -1 is getFontResource's result for no match. Returning here does not call setTypeface,
        // so the view keeps whatever typeface it already had, including one set by an earlier
        // successful call to this method.
        if (resourceId == -1) {
            // 未找到对应字体资源，使用默认字体
            return;
        }
        // ResourcesCompat.getFont loads the font resource by id through the view's context. It
        // runs on the calling thread, so the first load of a given font happens before this method
        // returns.
        Typeface typeface = ResourcesCompat.getFont(textView.getContext(), resourceId);
        // Replaces the view's typeface with the loaded script font. Because this touches a view,
        // it belongs on the thread that owns the view, which for Android views is the main thread.
        textView.setTypeface(typeface);
    }

    /**
     * Maps a family string to a font resource id through an if-else chain, with -1 for no match.
     * The match is exact and case-sensitive. fontFamily must be non-null, since equals is called
     * on it; the only caller shown checks for null before calling. Adding a family means adding a
     * FontType constant, a font file, and a branch here, or the new name falls through to -1.
     */
    private static int getFontResource(String fontFamily) {
        // Compares against the enum's strings rather than literals, so the accepted names are
        // defined in FontType and a renamed constant string changes what callers must pass. Only
        // the first match is returned, so the order of the branches matters only if two constants
        // share a string.
        if (fontFamily.equals(FontType.BT_SMART_SCRIPT.getFontFamily())) {
            // R.font.bt_smart is generated from a font file in the app's font resources. If that
            // file is removed, this reference no longer compiles.
            return R.font.bt_smart;
        } else if (fontFamily.equals(FontType.JX_FAIR_REGULAR_SCRIPT.getFontFamily())) {
            // Chosen for JX_fair_regular_script. Like each branch, it returns at once, so later
            // comparisons are skipped.
            return R.font.jx_fair_regular;
        } else if (fontFamily.equals(FontType.MY_SOFT_HAND_SCRIPT.getFontFamily())) {
            // Chosen for MY_soft_hand_script, with the same exact, case-sensitive comparison as
            // the other branches.
            return R.font.my_soft_hand;
        } else if (fontFamily.equals(FontType.P_SQUARE_REGULAR_SCRIPT.getFontFamily())) {
            // Chosen for P_square_regular_script, which is the last named family. A shorter name
            // such as P_square_regular does not match this branch and falls through.
            return R.font.p_square_regular;
        } else {
            // Reached for any other string, including a near miss in letter case or a missing
            // _script suffix. The caller treats -1 as no change to the view.
            return -1;
        }
    }

    public class IconData {
        /**
         * Kept as a String because the JSON gives it as a quoted value. It is parsed but not read
         * in this class.
         */
        private String id;
        /**
         * The top-level set name from the JSON. It is separate from each Glyph's own name and is
         * not read when building the map.
         */
        private String name;
        /**
         * Filled from font_family. getFontResource does not consult it; typeface choice goes only
         * through FontType strings, so this value has no effect on applyFontToTextView.
         */
        @SerializedName("font_family")
        private String fontFamily;
        /**
         * Filled from css_prefix_text. It becomes the first part of every iconMap key, so changing
         * it in the JSON changes the keys callers must pass to getFontUnicodeName.
         */
        @SerializedName("css_prefix_text")
        private String cssPrefixText;
        /**
         * Filled from the description key and carried along with the other fields. It is not read
         * by any code shown.
         */
        private String description;
        /**
         * One Glyph per element of the JSON glyphs array, in array order. The map builder iterates
         * it by index, so duplicate keys resolve to the entry that comes later in this list.
         */
        private List<Glyph> glyphs;

        /**
         * Returns the set id as parsed. It is not part of any map key.
         */
        public String getId() {
            return id;
        }

        /**
         * Gson fills the fields directly rather than through setters, so this and the other
         * setters serve only code that builds or edits an IconData itself.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the top-level name as parsed from the JSON.
         */
        public String getName() {
            return name;
        }

        /**
         * Replaces the stored top-level name. The icon map is not affected.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the parsed font_family string. No shown code passes it to getFontResource.
         */
        public String getFontFamily() {
            return fontFamily;
        }

        /**
         * Changing this after parsing does not reach iconMap or any TextView.
         */
        public void setFontFamily(String fontFamily) {
            this.fontFamily = fontFamily;
        }

        /**
         * Read once per build in getFontUnicodeName and joined to every font class. A null here
         * produces keys starting with the text null.
         */
        public String getCssPrefixText() {
            return cssPrefixText;
        }

        /**
         * A new prefix affects iconMap only if it is set before a build reads it. Setting it on a
         * parsed object afterwards does not re-key the map.
         */
        public void setCssPrefixText(String cssPrefixText) {
            this.cssPrefixText = cssPrefixText;
        }

        /**
         * Returns the parsed description unchanged.
         */
        public String getDescription() {
            return description;
        }

        /**
         * Stores a new description. Nothing shown reads it.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
         * through this IconData. The map builder reads its size and elements in order.
         */
        public List<Glyph> getGlyphs() {
            return glyphs;
        }

        /**
         * Replaces the list reference. A null list would make the size call in the map build throw
         * a NullPointerException.
         */
        public void setGlyphs(List<Glyph> glyphs) {
            this.glyphs = glyphs;
        }
        /**
         * One entry of the glyphs array. font_class gives the key suffix and unicode gives the
         * character value. The other three fields are parsed and kept but not used when building
         * the map.
         */
        public class Glyph {
            /**
             * Filled from icon_id and kept as a String because the JSON quotes it. It does not
             * take part in lookups.
             */
            @SerializedName("icon_id")
            private String iconId;
            /**
             * The glyph's display name from the JSON. Several glyphs share a name, so the map uses
             * font_class rather than this as its key.
             */
            private String name;
            /**
             * Filled from font_class. Joined after the prefix it forms the map key, so icon-BI
             * requires a glyph with font_class BI. Two glyphs with the same font_class would
             * produce one key, and the later one would win.
             */
            @SerializedName("font_class")
            private String fontClass;
            /**
             * Hex digits with no 0x prefix, such as e734. getFontUnicodeName parses it in base 16,
             * so any non-hex character here makes the build throw.
             */
            private String unicode;
            /**
             * Filled from unicode_decimal and holds the same code point in base ten, 59188 for
             * e734. The map is built from the hex string, not from this field, so the two can
             * disagree without any effect on lookups.
             */
            @SerializedName("unicode_decimal")
            private int unicodeDecimal;

            /**
             * Returns the glyph's id string as parsed.
             */
            public String getIconId() {
                return iconId;
            }

            /**
             * Stores a new id. Lookups do not depend on it.
             */
            public void setIconId(String iconId) {
                this.iconId = iconId;
            }

            /**
             * Returns the glyph's display name. Lookups are not by this value.
             */
            public String getName() {
                return name;
            }

            /**
             * Changing the name has no effect on the map, because keys come from font_class.
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * Read once per glyph during the map build to form the key suffix.
             */
            public String getFontClass() {
                return fontClass;
            }

            /**
             * A change made after the map is built leaves the old key in place, because the map is
             * not rebuilt while it holds entries.
             */
            public void setFontClass(String fontClass) {
                this.fontClass = fontClass;
            }

            /**
             * Read once per glyph during the map build and parsed as base-16 text into the map
             * value.
             */
            public String getUnicode() {
                return unicode;
            }

            /**
             * Must be hex digits if this glyph is to go through the map build. A null or non-hex
             * value would throw there.
             */
            public void setUnicode(String unicode) {
                this.unicode = unicode;
            }

            /**
             * Returns the base-ten code point parsed from JSON. The map build does not call it.
             */
            public int getUnicodeDecimal() {
                return unicodeDecimal;
            }

            /**
             * Setting this does not change the character stored in the map, which comes from the
             * unicode string.
             */
            public void setUnicodeDecimal(int unicodeDecimal) {
                this.unicodeDecimal = unicodeDecimal;
            }
        }

    }

    /**
     * Names the script families that getFontResource can turn into font resources. Each constant
     * holds the exact string a caller must pass to applyFontToTextView. A constant added here
     * without a matching branch in getFontResource resolves to -1 and leaves the view unchanged.
     */
    public enum FontType {
        /**
         * Matched by getFontResource to R.font.bt_smart. The comparison is case-sensitive, so this
         * string must be passed exactly as written.
         */
        BT_SMART_SCRIPT("BT_smart_script"),
        /**
         * Matched to R.font.jx_fair_regular. The value differs from the constant name in letter
         * case, and callers pass the value, not the name.
         */
        JX_FAIR_REGULAR_SCRIPT("JX_fair_regular_script"),
        /**
         * Matched to R.font.my_soft_hand in the third branch of getFontResource.
         */
        MY_SOFT_HAND_SCRIPT("MY_soft_hand_script"),
        /**
         * Matched to R.font.p_square_regular in the last named branch. The semicolon ends the
         * constant list before the fields.
         */
        P_SQUARE_REGULAR_SCRIPT("P_square_regular_script");

        /**
         * Final and set only in the constructor, so each constant's string stays fixed for the
         * run. getFontResource relies on that when it compares by value.
         */
        private final String fontFamily;

        /**
         * Enum constructors are implicitly private, so the only instances are the four constants
         * declared above, each given its string here.
         */
        FontType(String fontFamily) {
            this.fontFamily = fontFamily;
        }

        /**
         * Returns the string that getFontResource compares against the caller's family name with
         * equals.
         */
        public String getFontFamily() {
            return fontFamily;
        }

    }


}
