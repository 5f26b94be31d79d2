/*
 * Models a material catalogue tree that can pass between Android components as a Parcelable. The
 * root holds products and MaterialBean sub_categories, each MaterialBean holds MaterialChildBean
 * entries, and each MaterialChildBean holds MaterialChildTwoBean leaves; ProductBean lists sit at
 * the first three levels. Each class writes its fields in writeToParcel and reads them back in its
 * Parcel constructor in exactly the same order. Nested lists go through each child's CREATOR, so
 * one writeToParcel call on the root serialises the whole tree.
 */
package com.hp.torderio.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 通用物料 接口返回体
 */
public class DashBoardMaterialResponse implements Parcelable {
    /**
     * The empty-string defaults only hold for objects built outside the Parcel path; the Parcel
     * constructor overwrites them, and a null that was written out comes back as null.
     */
    public String id = "";
    public String name = "";
    public String template_id = "";
    public String dashboard_link_url = "";
    public List<String> tags;
    public List<ProductBean> products;
    public List<MaterialBean> sub_categories;
    public int ret_code = -1;

    /**
     * Reads fields in the order writeToParcel writes them. Here, as in the writer, sub_categories
     * comes before products, so swapping only one side would feed product data into the category
     * reader.
     */
    protected DashBoardMaterialResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        template_id = in.readString();
        dashboard_link_url = in.readString();
        tags = in.createStringArrayList();
        sub_categories = in.createTypedArrayList(MaterialBean.CREATOR);
        products = in.createTypedArrayList(ProductBean.CREATOR);
        // Read last because it is written last; any field added to the class must go at the same
        // position in both this constructor and writeToParcel.
        ret_code = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the object from a Parcel; newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<DashBoardMaterialResponse> CREATOR = new Creator<DashBoardMaterialResponse>() {
        @Override
        public DashBoardMaterialResponse createFromParcel(Parcel in) {
            return new DashBoardMaterialResponse(in);
        }

        @Override
        public DashBoardMaterialResponse[] newArray(int size) {
            return new DashBoardMaterialResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(template_id);
        dest.writeString(dashboard_link_url);
        dest.writeStringList(tags);
        dest.writeTypedList(sub_categories);
        dest.writeTypedList(products);
        dest.writeInt(ret_code);
    }

    /**
     * Product leaf used at the root, MaterialBean and MaterialChildBean levels; it has no nested
     * lists, so its parcel layout is six strings, two ints and one more string.
     */
    public static class ProductBean implements Parcelable {
        public String sku = "";
        public String image_url = "";
        public String retail_price = "";
        public String name = "";
        public String dashboard_link_url = "";
        public String promotion_banner = "";
        public int material_share_count;//素材分享总数量
        public int material_browse_count;//素材浏览总数量

        //shop history
        public String business_start_date;


        /**
         * Order is six strings, then the share and browse counts, then business_start_date;
         * writeToParcel follows the same sequence.
         */
        protected ProductBean(Parcel in) {
            sku = in.readString();
            image_url = in.readString();
            retail_price = in.readString();
            name = in.readString();
            dashboard_link_url = in.readString();
            promotion_banner = in.readString();
            material_share_count = in.readInt();
            material_browse_count = in.readInt();
            business_start_date = in.readString();
        }

        /**
         * Lets the typed lists at every level rebuild products: writeTypedList writes each element
         * through writeToParcel, and createTypedArrayList calls createFromParcel once per element.
         */
        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sku);
            dest.writeString(image_url);
            dest.writeString(retail_price);
            dest.writeString(name);
            dest.writeString(dashboard_link_url);
            dest.writeString(promotion_banner);
            dest.writeInt(material_share_count);
            dest.writeInt(material_browse_count);
            dest.writeString(business_start_date);
        }
    }

    /**
     * Second level of the tree: holds products and MaterialChildBean sub-categories but, unlike
     * the root, has no dashboard_link_url or ret_code.
     */
    public static class MaterialBean implements Parcelable {
        public String id = "";
        public String name = "";
        public String template_id = "";
        public String sub_name = "";
        public List<String> tags;
        public List<ProductBean> products;
        public List<MaterialChildBean> sub_categories;

        /**
         * Here products come before sub_categories, the reverse of the root's order; each class
         * only has to agree with its own writeToParcel, so the two orders coexist.
         */
        protected MaterialBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            template_id = in.readString();
            sub_name = in.readString();
            tags = in.createStringArrayList();
            products = in.createTypedArrayList(ProductBean.CREATOR);
            sub_categories = in.createTypedArrayList(MaterialChildBean.CREATOR);
        }

        public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
            @Override
            public MaterialBean createFromParcel(Parcel in) {
                return new MaterialBean(in);
            }

            @Override
            public MaterialBean[] newArray(int size) {
                return new MaterialBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(template_id);
            dest.writeString(sub_name);
            dest.writeStringList(tags);
            dest.writeTypedList(products);
            dest.writeTypedList(sub_categories);
        }
    }

    /**
     * Third level: adds list_image_url, dashboard_link_url, a second string list tag_images, the
     * share and browse counters and business_start_date, and nests MaterialChildTwoBean entries.
     */
    public static class MaterialChildBean implements Parcelable {
        public String id = "";
        public String name = "";
        public String template_id = "";
        public String sub_name = "";
        public String list_image_url = "";
        public String dashboard_link_url = "";
        public List<String> tags;
        public List<String> tag_images;
        public List<ProductBean> products;
        public List<MaterialChildTwoBean> sub_categories;
        public int material_share_count;//素材分享总数量
        public int material_browse_count;//素材浏览总数量


        //shop history
        public String business_start_date;

        /**
         * Two string lists are read back to back, tags then tag_images; swapping them in only one
         * of the two methods would not fail but would silently exchange the lists.
         */
        protected MaterialChildBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            template_id = in.readString();
            sub_name = in.readString();
            list_image_url = in.readString();
            dashboard_link_url = in.readString();
            tags = in.createStringArrayList();
            tag_images = in.createStringArrayList();
            products = in.createTypedArrayList(ProductBean.CREATOR);
            // Children are rebuilt through MaterialChildTwoBean.CREATOR before the two counters
            // and the date, matching the writer.
            sub_categories = in.createTypedArrayList(MaterialChildTwoBean.CREATOR);
            material_share_count = in.readInt();
            material_browse_count = in.readInt();
            business_start_date = in.readString();
        }

        public static final Creator<MaterialChildBean> CREATOR = new Creator<MaterialChildBean>() {
            @Override
            public MaterialChildBean createFromParcel(Parcel in) {
                return new MaterialChildBean(in);
            }

            @Override
            public MaterialChildBean[] newArray(int size) {
                return new MaterialChildBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(template_id);
            dest.writeString(sub_name);
            dest.writeString(list_image_url);
            dest.writeString(dashboard_link_url);
            dest.writeStringList(tags);
            dest.writeStringList(tag_images);
            dest.writeTypedList(products);
            dest.writeTypedList(sub_categories);
            dest.writeInt(material_share_count);
            dest.writeInt(material_browse_count);
            dest.writeString(business_start_date);
        }
    }

    /**
     * Leaf of the tree: it has the same scalar fields as MaterialChildBean but no tag_images,
     * products or sub_categories, so the nesting stops here.
     */
    public static class MaterialChildTwoBean implements Parcelable {
        public String id = "";
        public String name = "";
        public String template_id = "";
        public String sub_name = "";
        public String list_image_url = "";
        public String dashboard_link_url = "";
        public List<String> tags;
        public int material_share_count;//素材分享总数量
        public int material_browse_count;//素材浏览总数量


        //shop history
        public String business_start_date;

        /**
         * Unlike the other Parcel constructors this one is public, so it can be called outside
         * CREATOR, but it still expects the layout that writeToParcel produces.
         */
        public MaterialChildTwoBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            template_id = in.readString();
            sub_name = in.readString();
            list_image_url = in.readString();
            dashboard_link_url = in.readString();
            tags = in.createStringArrayList();
            material_share_count = in.readInt();
            material_browse_count = in.readInt();
            business_start_date = in.readString();
        }

        public static final Creator<MaterialChildTwoBean> CREATOR = new Creator<MaterialChildTwoBean>() {
            @Override
            public MaterialChildTwoBean createFromParcel(Parcel in) {
                return new MaterialChildTwoBean(in);
            }

            @Override
            public MaterialChildTwoBean[] newArray(int size) {
                return new MaterialChildTwoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(template_id);
            dest.writeString(sub_name);
            dest.writeString(list_image_url);
            dest.writeString(dashboard_link_url);
            dest.writeStringList(tags);
            dest.writeInt(material_share_count);
            dest.writeInt(material_browse_count);
            dest.writeString(business_start_date);
        }
    }
}
