/*
 * Holds a response envelope whose ResultBean carries icon entries, image entries with links, one
 * image URL string and grouped news. NewsInfoBean and NewsBean implement the multi-type and
 * expandable item types from com.chad.library. A group reports item type 1 at level 0, and each
 * NewsBean child reports item type 2, so an adapter can pick a row layout for each. The news field
 * is declared here, not in the AbstractExpandableItem base, so setNews does not fill the base
 * class's own sub-item list.
 */
package dranonex.com.yichatong.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//首页 GetNewsList
public class MainXunBaojiaBean {

    private String status;
    private String message;
    /**
     * Null until set, so getResult() must be checked before reading the lists.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The three lists start null rather than empty, and the getters return the stored list
         * itself, so edits made through a returned list are shared.
         */
        private List<IconInfoBean> iconInfo;
        private List<ImagesInfoBean> imagesInfo;
        /**
         * The name is spelled as declared, so the accessors are getImagUrl and setImagUrl; it is
         * separate from the imageUrl fields inside the nested entries.
         */
        private String imagUrl;
        private List<NewsInfoBean> newsInfo;

        public List<IconInfoBean> getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(List<IconInfoBean> iconInfo) {
            this.iconInfo = iconInfo;
        }

        public List<ImagesInfoBean> getImagesInfo() {
            return imagesInfo;
        }

        public void setImagesInfo(List<ImagesInfoBean> imagesInfo) {
            this.imagesInfo = imagesInfo;
        }

        public String getImagUrl() {
            return imagUrl;
        }

        public void setImagUrl(String imagUrl) {
            this.imagUrl = imagUrl;
        }

        public List<NewsInfoBean> getNewsInfo() {
            return newsInfo;
        }

        public void setNewsInfo(List<NewsInfoBean> newsInfo) {
            this.newsInfo = newsInfo;
        }

        public static class IconInfoBean {

            private String title;
            private String imageUrl;
            /**
             * flag is text, with no allowed values defined here.
             */
            private String flag;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }

        public static class ImagesInfoBean {

            private String imageUrl;
            /**
             * Stored as given, with no URL format check.
             */
            private String link;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * Group row for a multi-type list; declaring the two-argument constructor removes Java's
         * implicit no-argument constructor, so every instance must be built with a type and a news
         * name.
         */
        public static class NewsInfoBean extends AbstractExpandableItem<NewsInfoBean.NewsBean> implements MultiItemEntity {

            /**
             * This String field is independent of getItemType(), which returns 1 whatever type
             * holds.
             */
            private String type;
            private String newsName;
            /**
             * The children of this group as set through setNews; null until then.
             */
            private List<NewsBean> news;

            public NewsInfoBean(String type, String newsName) {
                this.type = type;
                this.newsName = newsName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNewsName() {
                return newsName;
            }

            public void setNewsName(String newsName) {
                this.newsName = newsName;
            }

            public List<NewsBean> getNews() {
                return news;
            }

            public void setNews(List<NewsBean> news) {
                this.news = news;
            }

            @Override
            public int getItemType() {
                // Item type 1 marks this entry as a group row; it must differ from the 2 that
                // NewsBean returns so a multi-type adapter can tell the two apart.
                return 1;
            }

            @Override
            public int getLevel() {
                // Level 0 puts every group at the top of the expandable hierarchy, whatever its
                // type field holds.
                return 0;
            }

            /**
             * Child row of a group; like its parent it has only an all-arguments constructor, so
             * the seven values must be passed in the declared order (newsTid, vehicleName,
             * statusName, newsStatus, createDate, type, lossStatus), and swapping two String
             * arguments still compiles.
             */
            public static class NewsBean implements MultiItemEntity {

                private String newsTid;
                private String vehicleName;
                private String statusName;
                private String newsStatus;
                /**
                 * createDate is plain text, so sorting by it compares characters, not times.
                 */
                private String createDate;
                private String type;
                private String lossStatus;

                public NewsBean(String newsTid, String vehicleName, String statusName, String newsStatus, String createDate, String type, String lossStatus) {
                    this.newsTid = newsTid;
                    this.vehicleName = vehicleName;
                    this.statusName = statusName;
                    this.newsStatus = newsStatus;
                    this.createDate = createDate;
                    this.type = type;
                    this.lossStatus = lossStatus;
                }

                public String getNewsTid() {
                    return newsTid;
                }

                public void setNewsTid(String newsTid) {
                    this.newsTid = newsTid;
                }

                public String getVehicleName() {
                    return vehicleName;
                }

                public void setVehicleName(String vehicleName) {
                    this.vehicleName = vehicleName;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getNewsStatus() {
                    return newsStatus;
                }

                public void setNewsStatus(String newsStatus) {
                    this.newsStatus = newsStatus;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getLossStatus() {
                    return lossStatus;
                }

                public void setLossStatus(String lossStatus) {
                    this.lossStatus = lossStatus;
                }

                @Override
                public int getItemType() {
                    // Item type 2 is returned for every child whatever its String type field
                    // holds, which keeps children distinct from group rows of type 1.
                    return 2;
                }
            }
        }
    }
}
