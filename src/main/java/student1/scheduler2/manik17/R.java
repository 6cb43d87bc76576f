package student1.scheduler2.manik17;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int DaysName=0x7f070001;
        public static final int FriendType=0x7f070003;
        public static final int Notification=0x7f070002;
        public static final int nav_drawer_icons=0x7f070004;
        public static final int nav_drawer_items=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f040006;
        public static final int clicked=0x7f040007;
        public static final int counter_text_bg=0x7f040004;
        public static final int counter_text_color=0x7f040005;
        public static final int list_background=0x7f040001;
        public static final int list_background_pressed=0x7f040002;
        public static final int list_divider=0x7f040003;
        public static final int list_item_title=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int birthday=0x7f020000;
        public static final int button_bg=0x7f020001;
        public static final int calendar=0x7f020002;
        public static final int cancel=0x7f020003;
        public static final int class_routine=0x7f020004;
        public static final int class_test=0x7f020005;
        public static final int classrou=0x7f020006;
        public static final int counter_bg=0x7f020007;
        public static final int delete=0x7f020008;
        public static final int done=0x7f020009;
        public static final int event=0x7f02000a;
        public static final int exit=0x7f02000b;
        public static final int gradient_background=0x7f02000c;
        public static final int gradient_bg=0x7f02000d;
        public static final int gradient_bg_hover=0x7f02000e;
        public static final int holiday=0x7f02000f;
        public static final int home=0x7f020010;
        public static final int home2=0x7f020011;
        public static final int homework=0x7f020012;
        public static final int ic_communities=0x7f020013;
        public static final int ic_drawer=0x7f020014;
        public static final int ic_home=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int ic_pages=0x7f020017;
        public static final int ic_people=0x7f020018;
        public static final int ic_photos=0x7f020019;
        public static final int ic_whats_hot=0x7f02001a;
        public static final int image_bg=0x7f02001b;
        public static final int init=0x7f02001c;
        public static final int list_item_bg_normal=0x7f02001d;
        public static final int list_item_bg_pressed=0x7f02001e;
        public static final int list_selector=0x7f02001f;
        public static final int listview_selector=0x7f020020;
        public static final int logo=0x7f020021;
        public static final int rounded_edittext=0x7f020022;
        public static final int saving=0x7f020023;
        public static final int semester=0x7f020024;
        public static final int setiings=0x7f020025;
        public static final int tb_off=0x7f020026;
        public static final int tb_on=0x7f020027;
        public static final int tb_selector=0x7f020028;
        public static final int test=0x7f020029;
    }
    public static final class id {
        public static final int AddClass=0x7f0a0014;
        public static final int Change=0x7f0a0050;
        public static final int Courseno=0x7f0a0015;
        public static final int Date=0x7f0a001f;
        public static final int DateOfBirth=0x7f0a003d;
        public static final int DaysName=0x7f0a000e;
        public static final int Delete=0x7f0a0054;
        public static final int EndDate=0x7f0a0044;
        public static final int EndTime=0x7f0a0012;
        public static final int LastName=0x7f0a003f;
        public static final int Lv_satarday=0x7f0a001d;
        public static final int Noti=0x7f0a0023;
        public static final int Notification=0x7f0a0021;
        public static final int RoomNo=0x7f0a0013;
        public static final int Search=0x7f0a0052;
        public static final int SemesterName=0x7f0a0042;
        public static final int StartDate=0x7f0a0043;
        public static final int StartTime=0x7f0a0011;
        public static final int SubName=0x7f0a000f;
        public static final int TechName=0x7f0a0010;
        public static final int Update=0x7f0a0053;
        public static final int View01=0x7f0a0026;
        public static final int View02=0x7f0a0028;
        public static final int View03=0x7f0a002b;
        public static final int View1=0x7f0a0022;
        public static final int View2=0x7f0a0024;
        public static final int about=0x7f0a002a;
        public static final int access=0x7f0a0049;
        public static final int action_settings=0x7f0a0057;
        public static final int adFriend=0x7f0a003e;
        public static final int add=0x7f0a0056;
        public static final int btnCmplete=0x7f0a0045;
        public static final int button1=0x7f0a0016;
        public static final int button2=0x7f0a0017;
        public static final int button3=0x7f0a0018;
        public static final int button4=0x7f0a0019;
        public static final int classgrade=0x7f0a0047;
        public static final int counter=0x7f0a001c;
        public static final int course=0x7f0a0038;
        public static final int dataMgt=0x7f0a0029;
        public static final int delete=0x7f0a0059;
        public static final int drawer_layout=0x7f0a000a;
        public static final int editText1=0x7f0a0030;
        public static final int editText2=0x7f0a0031;
        public static final int editText3=0x7f0a0040;
        public static final int endTime=0x7f0a003a;
        public static final int frame_container=0x7f0a000b;
        public static final int friend=0x7f0a003b;
        public static final int frndName=0x7f0a003c;
        public static final int home=0x7f0a0055;
        public static final int icon=0x7f0a001a;
        public static final int imgLogo=0x7f0a000d;
        public static final int itemDescription=0x7f0a0035;
        public static final int list_slidermenu=0x7f0a000c;
        public static final int locale=0x7f0a0027;
        public static final int name=0x7f0a0034;
        public static final int no=0x7f0a0039;
        public static final int notice=0x7f0a0046;
        public static final int photo=0x7f0a0033;
        public static final int price=0x7f0a0036;
        public static final int rect=0x7f0a001e;
        public static final int register=0x7f0a002e;
        public static final int result=0x7f0a0051;
        public static final int save=0x7f0a0058;
        public static final int schoolID=0x7f0a004a;
        public static final int section=0x7f0a0048;
        public static final int section_label=0x7f0a002f;
        public static final int semisterNO=0x7f0a0041;
        public static final int spinner1=0x7f0a002d;
        public static final int stdScheduler=0x7f0a002c;
        public static final int sync=0x7f0a0025;
        public static final int textView1=0x7f0a0000;
        public static final int textView10=0x7f0a0009;
        public static final int textView11=0x7f0a004e;
        public static final int textView2=0x7f0a0001;
        public static final int textView3=0x7f0a0002;
        public static final int textView4=0x7f0a0003;
        public static final int textView5=0x7f0a0004;
        public static final int textView6=0x7f0a0005;
        public static final int textView7=0x7f0a0006;
        public static final int textView8=0x7f0a0007;
        public static final int textView9=0x7f0a0008;
        public static final int thumbnail=0x7f0a0032;
        public static final int time=0x7f0a0037;
        public static final int title=0x7f0a001b;
        public static final int toggleButton1=0x7f0a004b;
        public static final int toggleButton2=0x7f0a004c;
        public static final int toggleButton3=0x7f0a004d;
        public static final int toggleButton4=0x7f0a004f;
        public static final int tomorrow=0x7f0a0020;
    }
    public static final class layout {
        public static final int about_page=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int class_routine=0x7f030003;
        public static final int datamgt=0x7f030004;
        public static final int drawer_list_item=0x7f030005;
        public static final int fragment_class_schedule=0x7f030006;
        public static final int fragment_classtest=0x7f030007;
        public static final int fragment_friend_birthday=0x7f030008;
        public static final int fragment_home=0x7f030009;
        public static final int fragment_home_work=0x7f03000a;
        public static final int fragment_setting_page=0x7f03000b;
        public static final int holiday_home=0x7f03000c;
        public static final int home_fragment=0x7f03000d;
        public static final int input_dialog=0x7f03000e;
        public static final int item_details_view=0x7f03000f;
        public static final int item_view_details_birthday=0x7f030010;
        public static final int item_view_details_classroutine=0x7f030011;
        public static final int item_view_details_semester=0x7f030012;
        public static final int load=0x7f030013;
        public static final int locale_setting=0x7f030014;
        public static final int making_class_test_=0x7f030015;
        public static final int making_friend_birhday=0x7f030016;
        public static final int making_holiday=0x7f030017;
        public static final int making_homework_layout=0x7f030018;
        public static final int making_semester=0x7f030019;
        public static final int notice=0x7f03001a;
        public static final int noticeboard=0x7f03001b;
        public static final int notification=0x7f03001c;
        public static final int registration=0x7f03001d;
        public static final int semester=0x7f03001e;
        public static final int sync_to_server=0x7f03001f;
        public static final int tab_all_class_layout=0x7f030020;
        public static final int tab_past_class_schedule_layout=0x7f030021;
        public static final int tab_search_class_schedule=0x7f030022;
        public static final int tab_update_class_schedule_layout=0x7f030023;
        public static final int update_birthday_info=0x7f030024;
        public static final int update_class_routine=0x7f030025;
        public static final int update_class_test=0x7f030026;
        public static final int update_holiday=0x7f030027;
        public static final int update_homework=0x7f030028;
        public static final int update_semester=0x7f030029;
    }
    public static final class menu {
        public static final int class_schedule_menu=0x7f090000;
        public static final int main=0x7f090001;
        public static final int save=0x7f090002;
        public static final int setting=0x7f090003;
        public static final int setting_menu=0x7f090004;
        public static final int update_delete=0x7f090005;
    }
    public static final class string {
        public static final int DaysName=0x7f060005;
        public static final int FriendType=0x7f060006;
        public static final int Notification=0x7f060007;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int desc_list_item_icon=0x7f060009;
        public static final int drawer_close=0x7f060004;
        public static final int drawer_open=0x7f060003;
        public static final int hello_world=0x7f060002;
        public static final int phone=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
