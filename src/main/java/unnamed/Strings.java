/*
 * Holds fixed UI text in static arrays that are built once by the static initializer when the
 * class is first used. That initializer also calls ResourceLoader.load during class
 * initialization. Callers can reach entries only by index, so the order in each array is part of
 * its meaning.
 */
package unnamed;

public final class Strings {
    /**
     * The array references are final, but the elements can still be reassigned by any code holding
     * the array.
     */
    public static final String[] mapNames;
    public static final String[] switchLabels;
    public static final String[] menuLabels;
    public static final String[] hintMessages;
    public static final String[] tipMessages;
    public static final String[] helpTitles;
    public static final String[] helpTexts;

    static {
        String[] statLabels = {"人物头像", "怪物头像", "生命值", "魔法值", "怪物生命值", "攻击力", "防御力",
                "等级", "金币", "经验条"};
        // This runs on whichever thread first touches Strings, before any of the arrays below are
        // assigned.
        ResourceLoader.load("/loading.png");
        // There are 30 entries, and some names repeat at different positions, so distinct indices
        // can share a display name.
        mapNames = new String[]{"马林洞窟", "桑德吉斯", "天空之城", "女神王宫", "宿屋", "杂货屋", "民居", "民居",
                "迷之走龙", "教学关", "森林", "森林外部", "列达部落外", "森林深处", "达姆塔一层", "达姆塔二层",
                "达姆塔三层", "达姆塔四层", "斯达斯", "拉斯废坑一层", "拉斯废坑二层", "迷之走龙", "拉斯废坑深处",
                "萨尔门东部", "萨尔门西部", "萨尔门内部", "萨尔门中部", "斯达斯", "马林洞窟深处", "桑德吉斯"};
        switchLabels = new String[]{"开", "关", "设   置", "无"};
        menuLabels = new String[]{"任务日志", "声音", "游戏帮助", "信息", "查看地图", "继续游戏", "返到菜单"};
        hintMessages = new String[]{"无地图", "", "物品不足", "魔法值不足", "非战斗区域", "尚未获得技能", "无法使用",
                "吹牛失败", "吹牛中，不能装备", "必杀冷却中...", "无法变身", "技能冷却中...", "狂暴中", "连击中",
                "已开启吹牛任务", "已放弃吹牛任务", "获得一朵卡米奥之花", "获得一个红之眼", "在耳边传来优美的声音",
                "一根神界的法杖", "泛着微微的光亮的石板", "一个布偶的一部分", "一个闪着黑光的珍珠", "一本古老的书",
                "生命上限永久增加5点", "攻击永久增加1点", "防御永久增加1点", "一个镶嵌的宝石的法杖",
                "瑟米神镜的一部分碎片", "碎片闪耀着七色光芒", "发出了一种听不到的魔音", "镜子中渗透出神秘的光",
                "瑟米神镜的一部分碎片", "闪耀着七色光芒的艾美拉结晶石。可以再黑暗环境下发出光亮的光线，也可以照出一些隐藏物体的所在。",
                "发出一种人耳所不能听到声音的魔铃。专为一些披着硬壳的怪物而定制的，可以发挥意想不到的攻击效果。",
                "列达族的神物，是巫女世代相传的圣物"};
        tipMessages = new String[]{"多跟村子中的村民对话，你能得到更多情报。",
                "游戏的魅力不光是战斗，剧情也是很有趣的。",
                "避免在正面撞击敌人，这样你能受到更小的伤害。",
                "要及时更新武器，以及锻炼自己的等级。",
                "不能同时使用生命药剂和魔法药剂",
                "带有叹号的村民会给予任务。",
                "按键 1：使用恢复药剂"};
        helpTitles = new String[]{"操作说明", "游戏介绍", "游戏规则", "游戏界面"};
        // One flat list that mixes bracketed section headings with the lines under them, ending in
        // two long paragraphs of story and rules text.
        helpTexts = new String[]{"「数字键说明」", "1：使用恢复药剂", "「方向键说明」",
                "上/2：向上移动", "下/8：向下移动", "左/4：向左移动", "右/6：向右移动",
                "中键/5：确定", "左软键：确定/帮助", "右软键：返回/菜单", "「游戏小常识」",
                "带有叹号的村民会给予任务",
                "避免在正面撞击敌人，这样你能受到更小的伤害。",
                "要及时更新武器，以及锻炼自己的等级。",
                "刚刚离开列达部落的亚特鲁就接到了族长传来的口信，列达部落被怪物围攻，急急忙忙赶回来还是晚了一步，列达部落已经被攻陷，奥露哈和伊莎被怪物抓走了，留下的线索是马林洞窟。。。。。。",
                "     当角色撞击怪物的时候怪物就会受到伤害，但是注意哦，如果玩家从怪物的正面撞击怪物的话就会受到怪物的伤害哦。这可是需要技术的。游戏中的所有装备全是唯一性的,只能购买一次，而且是无法出售的。橙色传送圈为主线路线,蓝色传送圈为普通路线。"};
    }
}
