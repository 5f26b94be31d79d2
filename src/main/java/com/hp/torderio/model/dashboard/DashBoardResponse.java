/*
 * Holds one home-feed response as plain data beans: a numeric code and message, many lists of feed
 * items (banners, activities, live shows, headlines, navigation bars and sections, offline items,
 * library sections, user cards), plus single store and properties objects. The @SerializedName
 * annotations show Gson binding, and fields without one are matched by their own names. Nested
 * bean classes describe each list's elements, and most of them carry their own allow/deny role
 * lists rather than sharing one role type. Nothing here filters, sorts or checks the data. Only
 * getLibrarySections replaces a missing list; every other getter returns exactly what was stored,
 * null included.
 */
package com.hp.torderio.model.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页瀑布流对接
 */
public class DashBoardResponse {

	/**
	 * 活动
	 */
	private List<ActivityBeanX> activity;
	/**
	 * 轮播图
	 */
	private List<BannerBean> banner;
	/**
	 * Shares the NavigationSectionsBean element type with navigation_sections, rc_store_sections
	 * and sections_temporary, so code that renders one of these section lists can take any of
	 * them; each element pairs a list of AppsBean with a SectionDashboard.
	 */
	private List<NavigationSectionsBean> cc_sections;
	/**
	 * code
	 */
	private int code;
	/**
	 * 卡片分组
	 */
	private List<ContentBean> content;
	/**
	 * The annotation binds the JSON key library_sections to this camelCase field, so the Java name
	 * can change freely, but editing the annotation value breaks the binding and leaves the field
	 * null.
	 */
	@SerializedName("library_sections")
	private List<LibrarySectionBean> librarySections;
	/**
	 * 直播
	 */
	private List<LiveshowBean> liveshow;
	/**
	 * message
	 */
	private String message;
	/**
	 * bottom 底部菜单
	 */
	private List<NavigationBean> navigation;
	/**
	 * Uses the same NavigationBean element type as navigation but is a separate list read from its
	 * own key; either may be null when the response omits it.
	 */
	private List<NavigationBean> navigation_bars;
	/**
	 * Read through getNavigation_sections; like the other section lists, it stays null when the
	 * key is absent.
	 */
	private List<NavigationSectionsBean> navigation_sections;
	/**
	 * Elements carry a String id and NewBcGuide's own RolesBean, unlike most other item types
	 * here, which use int ids.
	 */
	private List<NewBcGuide> new_bc_guide;
	/**
	 * Unlike every other field this one is public, so callers can read or replace it directly as
	 * well as through getNew_navigation_bars and setNew_navigation_bars; both paths touch the same
	 * reference.
	 */
	public List<DashBoardResponse.NewNavigationBean> new_navigation_bars;
	/**
	 * Elements hold boxed image sizes, so a missing width or height comes back as null rather than
	 * 0.
	 */
	private List<OfflineItemBean> offline_items;
	/**
	 * A single object rather than a list; it stays null when the response omits it.
	 */
	private PropertiesBean properties;
	/**
	 * 管理区
	 */
	private List<NavigationSectionsBean> rc_store_sections;
	/**
	 * 协销中心
	 */
	private List<NavigationSectionsBean> sections_temporary;
	/**
	 * 强活动，热销显示
	 */
	private StoreBean store;
	/**
	 * The annotation maps the JSON key user_dashboard to this field, whose Java name drops the
	 * underscore.
	 */
	@SerializedName("user_dashboard")
	private List<UserdashboardBean> userdashboard;
	/**
	 * 头条
	 */
	private List<TopicBean> topic;

	/**
	 * 活动
	 *
	 * @return
	 */
	public List<ActivityBeanX> getActivity() {
		return this.activity;
	}

	/**
	 * 轮播图
	 *
	 * @return
	 */
	public List<BannerBean> getBanner() {
		return this.banner;
	}

	public List<NavigationSectionsBean> getCc_sections() {
		return cc_sections;
	}

	/**
	 * code
	 *
	 * @return
	 */
	public int getCode() {
		// A primitive int, so a response without a code key reads as 0; a missing key and a real 0
		// look the same to callers.
		return this.code;
	}

	/**
	 * 卡片分组
	 *
	 * @return
	 */
	public List<ContentBean> getContent() {
		return this.content;
	}

	public List<LibrarySectionBean> getLibrarySections() {
		// Never returns null: when no list was set or decoded, it builds a new empty ArrayList on
		// each call without storing it. Items added to that returned list are therefore lost, and
		// two calls return different objects. No other getter in this class gives this guarantee.
		return this.librarySections == null ? new ArrayList<>() : this.librarySections;
	}

	/**
	 * 直播
	 *
	 * @return
	 */
	public List<LiveshowBean> getLiveshow() {
		return this.liveshow;
	}

	/**
	 * message
	 *
	 * @return
	 */
	public String getMessage() {
		// Returns null when the response carries no message.
		return this.message;
	}

	/**
	 * bottom 底部菜单
	 *
	 * @return
	 */
	public List<NavigationBean> getNavigation() {
		return navigation;
	}

	public List<NavigationBean> getNavigation_bars() {
		return navigation_bars;
	}

	public List<NavigationSectionsBean> getNavigation_sections() {
		return navigation_sections;
	}

	public List<NewBcGuide> getNew_bc_guide() {
		return new_bc_guide;
	}

	public List<DashBoardResponse.NewNavigationBean> getNew_navigation_bars() {
		// Returns the same reference held in the public field, so changes made through either path
		// are seen by both.
		return new_navigation_bars;
	}

	public List<OfflineItemBean> getOffline_items() {
		return offline_items;
	}

	public PropertiesBean getProperties() {
		return properties;
	}

	/**
	 * 管理区
	 *
	 * @return
	 */
	public List<NavigationSectionsBean> getRc_store_sections() {
		// No replacement for a missing key: callers get null and must check before iterating.
		return rc_store_sections;
	}

	/**
	 * 协销中心
	 *
	 * @return
	 */
	public List<NavigationSectionsBean> getSections_temporary() {
		return sections_temporary;
	}

	/**
	 * 强活动，热销显示
	 *
	 * @return
	 */
	public StoreBean getStore() {
		return store;
	}

	public List<TopicBean> getTopic() {
		return topic;
	}

	/**
	 * 用户相关
	 *
	 * @return
	 */
	public List<UserdashboardBean> getUserdashboard() {
		return userdashboard;
	}

	/**
	 * 活动
	 *
	 * @param activity
	 */
	public void setActivity(List<ActivityBeanX> activity) {
		this.activity = activity;
	}

	/**
	 * 轮播图
	 *
	 * @param banner
	 */
	public void setBanner(List<BannerBean> banner) {
		this.banner = banner;
	}

	public void setCc_sections(List<NavigationSectionsBean> cc_sections) {
		this.cc_sections = cc_sections;
	}

	/**
	 * code
	 *
	 * @param code
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * 卡片分组
	 *
	 * @param content
	 */
	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

	public void setLibrarySections(List<LibrarySectionBean> librarySections) {
		// Stores the given reference as is; passing null makes getLibrarySections fall back to a
		// fresh empty list again.
		this.librarySections = librarySections;
	}

	/**
	 * 直播
	 *
	 * @param liveshow
	 */
	public void setLiveshow(List<LiveshowBean> liveshow) {
		this.liveshow = liveshow;
	}

	/**
	 * message
	 *
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * bottom 底部菜单
	 *
	 * @param navigation
	 */
	public void setNavigation(List<NavigationBean> navigation) {
		this.navigation = navigation;
	}

	public void setNavigation_bars(List<NavigationBean> navigation_bars) {
		this.navigation_bars = navigation_bars;
	}

	public void setNavigation_sections(List<NavigationSectionsBean> navigation_sections) {
		this.navigation_sections = navigation_sections;
	}

	public void setNew_bc_guide(List<NewBcGuide> new_bc_guide) {
		this.new_bc_guide = new_bc_guide;
	}

	public void setNew_navigation_bars(List<DashBoardResponse.NewNavigationBean> new_navigation_bars) {
		this.new_navigation_bars = new_navigation_bars;
	}

	public void setOffline_items(List<OfflineItemBean> offline_items) {
		this.offline_items = offline_items;
	}

	public void setProperties(PropertiesBean properties) {
		this.properties = properties;
	}

	/**
	 * 管理区
	 *
	 * @param section
	 */
	public void setRc_store_sections(List<NavigationSectionsBean> section) {
		// The parameter is named section but replaces the whole rc_store_sections list.
		this.rc_store_sections = section;
	}

	/**
	 * 协销中心
	 *
	 * @param sections_temporary
	 */
	public void setSections_temporary(List<NavigationSectionsBean> sections_temporary) {
		this.sections_temporary = sections_temporary;
	}

	/**
	 * 强活动，热销显示
	 *
	 * @param store
	 */
	public void setStore(StoreBean store) {
		this.store = store;
	}

	/**
	 * 头条
	 *
	 * @param topic
	 */
	public void setTopic(List<TopicBean> topic) {
		this.topic = topic;
	}

	/**
	 * 用户相关
	 *
	 * @param userdashboard
	 */
	public void setUserdashboard(List<UserdashboardBean> userdashboard) {
		this.userdashboard = userdashboard;
	}

	/**
	 * Groups the store's activity, category and hot item lists with deny_role_list, a plain list
	 * of role strings. This class only carries the deny list and applies no filtering with it.
	 * ActivityBean and HotBean reuse NavigationBean.RolesList for per-item roles, while
	 * CategoryBean has no roles.
	 */
	public static class StoreBean {
		/**
		 * 活动
		 */
		private List<ActivityBean> activity;
		/**
		 * 分类
		 */
		private List<CategoryBean> category;
		/**
		 * 屏蔽角色
		 */
		private List<String> deny_role_list;
		/**
		 * 首页强热销展示
		 */
		private List<HotBean> hot;

		/**
		 * 活动
		 *
		 * @return
		 */
		public List<ActivityBean> getActivity() {
			return this.activity;
		}

		/**
		 * 分类
		 *
		 * @return
		 */
		public List<CategoryBean> getCategory() {
			return this.category;
		}

		/**
		 * 屏蔽角色
		 *
		 * @return
		 */
		public List<String> getDeny_role_list() {
			return this.deny_role_list;
		}

		/**
		 * 首页强热销展示
		 *
		 * @return
		 */
		public List<HotBean> getHot() {
			return this.hot;
		}

		/**
		 * 活动
		 *
		 * @param activity
		 */
		public void setActivity(List<ActivityBean> activity) {
			this.activity = activity;
		}

		/**
		 * 分类
		 *
		 * @param category
		 */
		public void setCategory(List<CategoryBean> category) {
			this.category = category;
		}

		/**
		 * 屏蔽角色
		 *
		 * @param deny_role_list
		 */
		public void setDeny_role_list(List<String> deny_role_list) {
			this.deny_role_list = deny_role_list;
		}

		/**
		 * 首页强热销展示
		 *
		 * @param hot
		 */
		public void setHot(List<HotBean> hot) {
			this.hot = hot;
		}

		/**
		 * Same fields and types as HotBean, but the two are distinct classes, so a list of one
		 * cannot be passed where the other is expected. start_date and end_date are longs that
		 * default to 0 when absent.
		 */
		public static class ActivityBean {
			/**
			 * end_date
			 */
			private long end_date;
			/**
			 * id
			 */
			private int id;
			/**
			 * img_url
			 */
			private String img_url;
			/**
			 * 角色列表
			 */
			private NavigationBean.RolesList roles;
			/**
			 * start_date
			 */
			private long start_date;
			/**
			 * target_uri
			 */
			private String target_uri;

			/**
			 * end_date
			 *
			 * @return
			 */
			public long getEnd_date() {
				return this.end_date;
			}

			/**
			 * id
			 *
			 * @return
			 */
			public int getId() {
				return this.id;
			}

			/**
			 * img_url
			 *
			 * @return
			 */
			public String getImg_url() {
				return this.img_url;
			}

			/**
			 * 角色列表
			 *
			 * @return
			 */
			public NavigationBean.RolesList getRoles() {
				return this.roles;
			}

			/**
			 * start_date
			 *
			 * @return
			 */
			public long getStart_date() {
				return this.start_date;
			}

			/**
			 * target_uri
			 *
			 * @return
			 */
			public String getTarget_uri() {
				return this.target_uri;
			}

			/**
			 * end_date
			 *
			 * @param end_date
			 */
			public void setEnd_date(long end_date) {
				this.end_date = end_date;
			}

			/**
			 * id
			 *
			 * @param id
			 */
			public void setId(int id) {
				this.id = id;
			}

			/**
			 * img_url
			 *
			 * @param img_url
			 */
			public void setImg_url(String img_url) {
				this.img_url = img_url;
			}

			/**
			 * 角色列表
			 *
			 * @param roles
			 */
			public void setRoles(NavigationBean.RolesList roles) {
				this.roles = roles;
			}

			/**
			 * start_date
			 *
			 * @param start_date
			 */
			public void setStart_date(long start_date) {
				this.start_date = start_date;
			}

			/**
			 * target_uri
			 *
			 * @param target_uri
			 */
			public void setTarget_uri(String target_uri) {
				this.target_uri = target_uri;
			}
		}

		/**
		 * Element type of StoreBean.hot; its roles use NavigationBean.RolesList, the same type
		 * ActivityBean, LiveshowBean and AppsBean use.
		 */
		public static class HotBean {
			/**
			 * end_date
			 */
			private long end_date;
			/**
			 * id
			 */
			private int id;
			/**
			 * img_url
			 */
			private String img_url;
			/**
			 * roles
			 */
			private NavigationBean.RolesList roles;
			/**
			 * start_date
			 */
			private long start_date;
			/**
			 * target_uri
			 */
			private String target_uri;

			/**
			 * end_date
			 *
			 * @return
			 */
			public long getEnd_date() {
				return this.end_date;
			}

			/**
			 * id
			 *
			 * @return
			 */
			public int getId() {
				return this.id;
			}

			/**
			 * img_url
			 *
			 * @return
			 */
			public String getImg_url() {
				return this.img_url;
			}

			/**
			 * roles
			 *
			 * @return
			 */
			public NavigationBean.RolesList getRoles() {
				return this.roles;
			}

			/**
			 * start_date
			 *
			 * @return
			 */
			public long getStart_date() {
				return this.start_date;
			}

			/**
			 * target_uri
			 *
			 * @return
			 */
			public String getTarget_uri() {
				return this.target_uri;
			}

			/**
			 * end_date
			 *
			 * @param end_date
			 */
			public void setEnd_date(long end_date) {
				this.end_date = end_date;
			}

			/**
			 * id
			 *
			 * @param id
			 */
			public void setId(int id) {
				this.id = id;
			}

			/**
			 * img_url
			 *
			 * @param img_url
			 */
			public void setImg_url(String img_url) {
				this.img_url = img_url;
			}

			/**
			 * roles
			 *
			 * @param roles
			 */
			public void setRoles(NavigationBean.RolesList roles) {
				this.roles = roles;
			}

			/**
			 * start_date
			 *
			 * @param start_date
			 */
			public void setStart_date(long start_date) {
				this.start_date = start_date;
			}

			/**
			 * target_uri
			 *
			 * @param target_uri
			 */
			public void setTarget_uri(String target_uri) {
				this.target_uri = target_uri;
			}
		}

		/**
		 * Unlike the store's activity and hot items it has no roles field, and it adds a text
		 * field next to the image and target.
		 */
		public static class CategoryBean {
			/**
			 * end_date
			 */
			private long end_date;
			/**
			 * id
			 */
			private int id;
			/**
			 * img_url
			 */
			private String img_url;
			/**
			 * start_date
			 */
			private long start_date;
			/**
			 * target_uri
			 */
			private String target_uri;
			/**
			 * text
			 */
			private String text;

			/**
			 * end_date
			 *
			 * @return
			 */
			public long getEnd_date() {
				return this.end_date;
			}

			/**
			 * id
			 *
			 * @return
			 */
			public int getId() {
				return this.id;
			}

			/**
			 * img_url
			 *
			 * @return
			 */
			public String getImg_url() {
				return this.img_url;
			}

			/**
			 * start_date
			 *
			 * @return
			 */
			public long getStart_date() {
				return this.start_date;
			}

			/**
			 * target_uri
			 *
			 * @return
			 */
			public String getTarget_uri() {
				return this.target_uri;
			}

			/**
			 * text
			 *
			 * @return
			 */
			public String getText() {
				return this.text;
			}

			/**
			 * end_date
			 *
			 * @param end_date
			 */
			public void setEnd_date(long end_date) {
				this.end_date = end_date;
			}

			/**
			 * id
			 *
			 * @param id
			 */
			public void setId(int id) {
				this.id = id;
			}

			/**
			 * img_url
			 *
			 * @param img_url
			 */
			public void setImg_url(String img_url) {
				this.img_url = img_url;
			}

			/**
			 * start_date
			 *
			 * @param start_date
			 */
			public void setStart_date(long start_date) {
				this.start_date = start_date;
			}

			/**
			 * target_uri
			 *
			 * @param target_uri
			 */
			public void setTarget_uri(String target_uri) {
				this.target_uri = target_uri;
			}

			/**
			 * text
			 *
			 * @param text
			 */
			public void setText(String text) {
				this.text = text;
			}
		}
	}


	public class LibrarySectionBean {
		private int id;
		/**
		 * Binds the img_url key; without the annotation the camelCase field name would not match
		 * the snake_case key.
		 */
		@SerializedName("img_url")
		private String imgUrl;
		private String name;
		/**
		 * An int, so a missing publish_count reads as 0.
		 */
		@SerializedName("publish_count")
		private int publishCount;
		/**
		 * Uses the RolesBean nested here, a separate type from the other role holders in this file
		 * even though the JSON shape matches.
		 */
		private RolesBean roles;
		/**
		 * Binds the target_uri key to the camelCase field.
		 */
		@SerializedName("target_uri")
		private String targetUri;

		public int getId() {
			return id;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getName() {
			return name;
		}

		public int getPublishCount() {
			return publishCount;
		}

		public RolesBean getRoles() {
			return roles;
		}

		public String getTargetUri() {
			return targetUri;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPublishCount(int publishCount) {
			this.publishCount = publishCount;
		}

		public void setRoles(RolesBean roles) {
			this.roles = roles;
		}

		public void setTargetUri(String targetUri) {
			this.targetUri = targetUri;
		}

		/**
		 * Same allow/deny shape as the other role classes, but its fields bind allow_list and
		 * deny_list through annotations instead of snake_case Java names.
		 */
		public static class RolesBean {
			@SerializedName("allow_list")
			private List<String> allowList;
			@SerializedName("deny_list")
			private List<String> denyList;

			public List<String> getAllowList() {
				return allowList;
			}

			public List<String> getDenyList() {
				return denyList;
			}

			public void setAllowList(List<String> allowList) {
				this.allowList = allowList;
			}

			public void setDenyList(List<String> denyList) {
				this.denyList = denyList;
			}
		}
	}

	/**
	 * Headline item with id, name, image and target. It holds no roles field, and its nested
	 * RolesList is a distinct type from NavigationBean.RolesList, so the two cannot be assigned to
	 * each other.
	 */
	public static class TopicBean {
		/**
		 * id
		 */
		private int id;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * name
		 */
		private String name;
		/**
		 * target_uri
		 */
		private String target_uri;

		/**
		 * id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * name
		 *
		 * @return
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * name
		 *
		 * @param name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * 角色
		 */

		public class RolesList {
			/**
			 * Without annotations, these snake_case field names are themselves the JSON keys they
			 * bind to.
			 */
			private List<String> allow_list;
			private List<String> deny_list;

			public List<String> getAllow_list() {
				return this.allow_list;
			}

			public List<String> getDeny_list() {
				return this.deny_list;
			}

			public void setAllow_list(List<String> allow_list) {
				this.allow_list = allow_list;
			}

			public void setDeny_list(List<String> deny_list) {
				this.deny_list = deny_list;
			}
		}
	}

	/**
	 * Live-show card carrying both a long start_date and a String start_time, plus an int
	 * live_status and view_count. Both int fields default to 0 when their keys are absent.
	 */
	public static class LiveshowBean {
		/**
		 * end_date
		 */
		private long end_date;
		/**
		 * id
		 */
		private int id;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * live_status
		 */
		private int live_status;
		/**
		 * roles
		 */
		private NavigationBean.RolesList roles;
		/**
		 * start_date
		 */
		private long start_date;
		/**
		 * start_time
		 */
		private String start_time;
		/**
		 * target_uri
		 */
		private String target_uri;
		/**
		 * title
		 */
		private String title;
		/**
		 * view_count
		 */
		private int view_count;

		/**
		 * end_date
		 *
		 * @return
		 */
		public long getEnd_date() {
			return this.end_date;
		}

		/**
		 * id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * live_status
		 *
		 * @return
		 */
		public int getLive_status() {
			// Returns the raw int from the response; no mapping of its values is defined in this
			// class.
			return this.live_status;
		}

		/**
		 * roles
		 *
		 * @return
		 */
		public NavigationBean.RolesList getRoles() {
			return this.roles;
		}

		/**
		 * start_date
		 *
		 * @return
		 */
		public long getStart_date() {
			return this.start_date;
		}

		/**
		 * start_time
		 *
		 * @return
		 */
		public String getStart_time() {
			return this.start_time;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * title
		 *
		 * @return
		 */
		public String getTitle() {
			return this.title;
		}

		/**
		 * view_count
		 *
		 * @return
		 */
		public int getView_count() {
			return this.view_count;
		}

		/**
		 * end_date
		 *
		 * @param end_date
		 */
		public void setEnd_date(long end_date) {
			this.end_date = end_date;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * live_status
		 *
		 * @param live_status
		 */
		public void setLive_status(int live_status) {
			this.live_status = live_status;
		}

		/**
		 * roles
		 *
		 * @param roles
		 */
		public void setRoles(NavigationBean.RolesList roles) {
			this.roles = roles;
		}

		/**
		 * start_date
		 *
		 * @param start_date
		 */
		public void setStart_date(long start_date) {
			this.start_date = start_date;
		}

		/**
		 * start_time
		 *
		 * @param start_time
		 */
		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * title
		 *
		 * @param title
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * view_count
		 *
		 * @param view_count
		 */
		public void setView_count(int view_count) {
			this.view_count = view_count;
		}
	}

	/**
	 * Its image sizes are boxed Integers, so a missing img_width or img_height stays null.
	 * Assigning either to an int unboxes it and throws NullPointerException when it is null.
	 */
	public static class OfflineItemBean {
		/**
		 * img_height
		 */
		private Integer img_height;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * img_width
		 */
		private Integer img_width;
		/**
		 * module_name
		 */
		private String module_name;
		/**
		 * target_uri
		 */
		private String target_uri;

		/**
		 * img_height
		 *
		 * @return
		 */
		public Integer getImg_height() {
			// May return null; check it before arithmetic or assigning it to an int.
			return this.img_height;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * img_width
		 *
		 * @return
		 */
		public Integer getImg_width() {
			return this.img_width;
		}

		/**
		 * module_name
		 *
		 * @return
		 */
		public String getModule_name() {
			return this.module_name;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * img_height
		 *
		 * @param img_height
		 */
		public void setImg_height(Integer img_height) {
			this.img_height = img_height;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * img_width
		 *
		 * @param img_width
		 */
		public void setImg_width(Integer img_width) {
			this.img_width = img_width;
		}

		/**
		 * module_name
		 *
		 * @param module_name
		 */
		public void setModule_name(String module_name) {
			this.module_name = module_name;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}
	}

	/**
	 * Guide entry whose id is a String, unlike the int ids of most beans here. Its roles use the
	 * RolesBean nested inside it.
	 */
	public static class NewBcGuide {
		/**
		 * end_date
		 */
		private long end_date;
		/**
		 * id
		 */
		private String id;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * name
		 */
		private String name;
		/**
		 * roles
		 */
		private RolesBean roles;
		/**
		 * start_date
		 */
		private long start_date;
		/**
		 * target_uri
		 */
		private String target_uri;

		/**
		 * end_date
		 *
		 * @return
		 */
		public long getEnd_date() {
			return this.end_date;
		}

		/**
		 * id
		 *
		 * @return
		 */
		public String getId() {
			return this.id;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * name
		 *
		 * @return
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * roles
		 *
		 * @return
		 */
		public RolesBean getRoles() {
			return this.roles;
		}

		/**
		 * start_date
		 *
		 * @return
		 */
		public long getStart_date() {
			return this.start_date;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * end_date
		 *
		 * @param end_date
		 */
		public void setEnd_date(long end_date) {
			this.end_date = end_date;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(String id) {
			this.id = id;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * name
		 *
		 * @param name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * roles
		 *
		 * @param roles
		 */
		public void setRoles(RolesBean roles) {
			this.roles = roles;
		}

		/**
		 * start_date
		 *
		 * @param start_date
		 */
		public void setStart_date(long start_date) {
			this.start_date = start_date;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * roles
		 */
		public static class RolesBean {
			/**
			 * allow_list 角色列表
			 */
			private List<String> allow_list;
			/**
			 * deny_list 屏蔽角色
			 */
			private List<String> deny_list;

			/**
			 * allow_list 角色列表
			 *
			 * @return
			 */
			public List<String> getAllow_list() {
				return this.allow_list;
			}

			/**
			 * deny_list 屏蔽角色
			 *
			 * @return
			 */
			public List<String> getDeny_list() {
				return this.deny_list;
			}

			/**
			 * allow_list 角色列表
			 *
			 * @param allow_list
			 */
			public void setAllow_list(List<String> allow_list) {
				this.allow_list = allow_list;
			}

			/**
			 * deny_list 屏蔽角色
			 *
			 * @param deny_list
			 */
			public void setDeny_list(List<String> deny_list) {
				this.deny_list = deny_list;
			}
		}
	}

	/**
	 * User card with title, image, target and a date range, plus roles held in its own nested
	 * RolesBean.
	 */
	public static class UserdashboardBean {
		/**
		 * end_date 结束日期
		 */
		private long end_date;
		/**
		 * id id
		 */
		private int id;
		/**
		 * img_url 图片
		 */
		private String img_url;
		/**
		 * 角色列表
		 */
		private RolesBean roles;
		/**
		 * start_date 开始日期
		 */
		private long start_date;
		/**
		 * target_uri 目标地址
		 */
		private String target_uri;
		/**
		 * title 标题
		 */
		private String title;

		/**
		 * end_date 结束日期
		 *
		 * @return
		 */
		public long getEnd_date() {
			return this.end_date;
		}

		/**
		 * id id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * img_url 图片
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * Returns null when the card has no roles object.
		 */
		public RolesBean getRoles() {
			return roles;
		}

		public long getStart_date() {
			return this.start_date;
		}

		/**
		 * target_uri 目标地址
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * title 标题
		 *
		 * @return
		 */
		public String getTitle() {
			return this.title;
		}

		/**
		 * end_date 结束日期
		 *
		 * @param end_date
		 */
		public void setEnd_date(int end_date) {
			// Takes an int that Java widens into the long field, so only values within int range
			// can be set through this method; the getter still returns a long.
			this.end_date = end_date;
		}

		/**
		 * id id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * img_url 图片
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setRoles(RolesBean roles) {
			this.roles = roles;
		}

		/**
		 * start_date 开始日期
		 *
		 * @param start_date
		 */
		public void setStart_date(int start_date) {
			// Like setEnd_date, the int argument widens to the long field, which caps what can be
			// set here at int range.
			this.start_date = start_date;
		}

		/**
		 * target_uri 目标地址
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * title 标题
		 *
		 * @param title
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * A separate type from NewBcGuide.RolesBean despite identical fields, so role-checking
		 * code has to handle each type on its own.
		 */
		public static class RolesBean {
			/**
			 * allow_list 角色列表
			 */
			private List<String> allow_list;
			/**
			 * deny_list 屏蔽角色
			 */
			private List<String> deny_list;

			/**
			 * allow_list 角色列表
			 *
			 * @return
			 */
			public List<String> getAllow_list() {
				return this.allow_list;
			}

			/**
			 * deny_list 屏蔽角色
			 *
			 * @return
			 */
			public List<String> getDeny_list() {
				return this.deny_list;
			}

			/**
			 * allow_list 角色列表
			 *
			 * @param allow_list
			 */
			public void setAllow_list(List<String> allow_list) {
				this.allow_list = allow_list;
			}

			/**
			 * deny_list 屏蔽角色
			 *
			 * @param deny_list
			 */
			public void setDeny_list(List<String> deny_list) {
				this.deny_list = deny_list;
			}
		}
	}

	/**
	 * Card-group element with a String type and an int count; count reads as 0 when its key is
	 * missing.
	 */
	public static class ContentBean {
		private int count;
		private int id;
		private String img_url;
		private String target_uri;
		private String title;
		private String type;

		public int getCount() {
			return this.count;
		}

		public int getId() {
			return this.id;
		}

		public String getImg_url() {
			return this.img_url;
		}

		public String getTarget_uri() {
			return this.target_uri;
		}

		public String getTitle() {
			return this.title;
		}

		public String getType() {
			return this.type;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * Element of a section's app list; id is a String and weight an int defaulting to 0. This
	 * class only carries weight and does no ordering.
	 */
	public static class AppsBean {
		private String id;
		private String img_url;
		private String name;
		private NavigationBean.RolesList roles;
		private String target_uri;
		private int weight;

		public String getId() {
			return this.id;
		}

		public String getImg_url() {
			return this.img_url;
		}

		public String getName() {
			return this.name;
		}

		public NavigationBean.RolesList getRoles() {
			return this.roles;
		}

		public String getTarget_uri() {
			return this.target_uri;
		}

		public int getWeight() {
			return this.weight;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setRoles(NavigationBean.RolesList roles) {
			this.roles = roles;
		}

		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		public void setWeight(int weight) {
			this.weight = weight;
		}
	}

	/**
	 * Shared element type for all four section lists in the response, holding an apps list and one
	 * SectionDashboard object; either is null when absent.
	 */
	public static class NavigationSectionsBean {
		/**
		 * apps
		 */
		private List<AppsBean> apps;
		/**
		 * data
		 */
		private SectionDashboard data;

		/**
		 * apps
		 *
		 * @return
		 */
		public List<AppsBean> getApps() {
			return this.apps;
		}

		/**
		 * data
		 *
		 * @return
		 */
		public SectionDashboard getData() {
			return this.data;
		}

		/**
		 * apps
		 *
		 * @param apps
		 */
		public void setApps(List<AppsBean> apps) {
			this.apps = apps;
		}

		/**
		 * data
		 *
		 * @param data
		 */
		public void setData(SectionDashboard data) {
			this.data = data;
		}
	}

	/**
	 * Groups a list of NavigationBean bars under an int type; the type values are not interpreted
	 * in this class.
	 */
	public static class NewNavigationBean {
		/**
		 * bars
		 */
		private List<DashBoardResponse.NavigationBean> bars;
		/**
		 * type
		 */
		private int type;

		/**
		 * bars
		 *
		 * @return
		 */
		public List<DashBoardResponse.NavigationBean> getBars() {
			return this.bars;
		}

		/**
		 * type
		 *
		 * @return
		 */
		public int getType() {
			return this.type;
		}

		/**
		 * bars
		 *
		 * @param bars
		 */
		public void setBars(List<DashBoardResponse.NavigationBean> bars) {
			this.bars = bars;
		}

		/**
		 * type
		 *
		 * @param type
		 */
		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * Bottom-menu and navigation-bar item. Its RolesList is also the roles type for ActivityBean,
	 * HotBean, LiveshowBean and AppsBean, so changing RolesList affects all of them.
	 */
	public static class NavigationBean {
		/**
		 * id
		 */
		private int id;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * name
		 */
		private String name;
		/**
		 * roles
		 */
		private RolesList roles;
		/**
		 * target_uri
		 */
		private String target_uri;

		/**
		 * id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * name
		 *
		 * @return
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * roles
		 *
		 * @return
		 */
		public RolesList getRoles() {
			return this.roles;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * name
		 *
		 * @param name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * roles
		 *
		 * @param roles
		 */
		public void setRoles(RolesList roles) {
			this.roles = roles;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * 角色
		 */

		public class RolesList {
			/**
			 * RolesList is an inner, non-static class, so building one in code needs a
			 * NavigationBean instance, as in bean.new RolesList(); allow_list and deny_list bind
			 * to keys of the same names.
			 */
			private List<String> allow_list;
			private List<String> deny_list;

			public List<String> getAllow_list() {
				return this.allow_list;
			}

			public List<String> getDeny_list() {
				return this.deny_list;
			}

			public void setAllow_list(List<String> allow_list) {
				this.allow_list = allow_list;
			}

			public void setDeny_list(List<String> deny_list) {
				this.deny_list = deny_list;
			}
		}
	}

	/**
	 * Element of the top-level activity list: only an id, a target and text, with no image, dates
	 * or roles, and unrelated to StoreBean.ActivityBean.
	 */
	public static class ActivityBeanX {
		/**
		 * id
		 */
		private int id;
		/**
		 * target_uri
		 */
		private String target_uri;
		/**
		 * text
		 */
		private String text;

		/**
		 * id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * text
		 *
		 * @return
		 */
		public String getText() {
			return this.text;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}

		/**
		 * text
		 *
		 * @param text
		 */
		public void setText(String text) {
			this.text = text;
		}
	}

	/**
	 * Carousel item with image, target and a long date range, plus a scoreBoardData object whose
	 * type is nested in DashBoardNewResponse.
	 */
	public static class BannerBean {
		/**
		 * end_date
		 */
		private long end_date;
		/**
		 * id
		 */
		private int id;
		/**
		 * img_url
		 */
		private String img_url;
		/**
		 * 积分榜数据
		 */
		private DashBoardNewResponse.Consultant100DayChallengeSummary scoreBoardData;
		/**
		 * start_date
		 */
		private long start_date;
		/**
		 * target_uri
		 */
		private String target_uri;

		/**
		 * end_date
		 *
		 * @return
		 */
		public long getEnd_date() {
			return this.end_date;
		}

		/**
		 * id
		 *
		 * @return
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * img_url
		 *
		 * @return
		 */
		public String getImg_url() {
			return this.img_url;
		}

		/**
		 * 积分榜数据
		 *
		 * @return
		 */
		public DashBoardNewResponse.Consultant100DayChallengeSummary getScoreBoardData() {
			// Returns null unless the decoded data or a setter supplied it. With no
			// @SerializedName, Gson's default naming matches it to the camelCase key
			// scoreBoardData, unlike the snake_case keys of its neighbours.
			return this.scoreBoardData;
		}

		/**
		 * start_date
		 *
		 * @return
		 */
		public long getStart_date() {
			return this.start_date;
		}

		/**
		 * target_uri
		 *
		 * @return
		 */
		public String getTarget_uri() {
			return this.target_uri;
		}

		/**
		 * end_date
		 *
		 * @param end_date
		 */
		public void setEnd_date(long end_date) {
			this.end_date = end_date;
		}

		/**
		 * id
		 *
		 * @param id
		 */
		public void setId(int id) {
			this.id = id;
		}

		/**
		 * img_url
		 *
		 * @param img_url
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * 积分榜数据
		 *
		 * @param scoreBoardData
		 */
		public void setScoreBoardData(DashBoardNewResponse.Consultant100DayChallengeSummary scoreBoardData) {
			// Stores the given reference as is; the object is shared with whatever built it.
			this.scoreBoardData = scoreBoardData;
		}

		/**
		 * start_date
		 *
		 * @param start_date
		 */
		public void setStart_date(long start_date) {
			this.start_date = start_date;
		}

		/**
		 * target_uri
		 *
		 * @param target_uri
		 */
		public void setTarget_uri(String target_uri) {
			this.target_uri = target_uri;
		}
	}
}
