package com.amap.api.standin;

/**
 * Part of the AMap location and search stand-ins (AMap's location and geocoding servers can't be had
 * here): the small region table both answer from. Each district is a bounding box in degrees (GCJ-02, as
 * AMap's coordinates); the boxes do not overlap.
 */
public final class Regions {
    public static final class Region {
        public final String province;
        public final String city;
        public final String district;
        public final String township;
        public final String street;
        private final double south;
        private final double west;
        private final double north;
        private final double east;

        Region(String province, String city, String district, String township, String street,
               double south, double west, double north, double east) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.township = township;
            this.street = street;
            this.south = south;
            this.west = west;
            this.north = north;
            this.east = east;
        }
    }

    private static final Region[] TABLE = {
            new Region("北京市", "北京市", "东城区", "东华门街道", "东长安街", 39.86, 116.38, 39.97, 116.45),
            new Region("北京市", "北京市", "西城区", "西长安街街道", "西长安街", 39.86, 116.32, 39.97, 116.38),
            new Region("北京市", "北京市", "朝阳区", "建外街道", "建国路", 39.86, 116.45, 40.02, 116.56),
            new Region("上海市", "上海市", "黄浦区", "南京东路街道", "南京东路", 31.19, 121.46, 31.25, 121.51),
            new Region("上海市", "上海市", "浦东新区", "陆家嘴街道", "世纪大道", 31.10, 121.51, 31.30, 121.70),
            new Region("广东省", "广州市", "天河区", "天河南街道", "天河路", 23.10, 113.30, 23.20, 113.42),
            new Region("广东省", "深圳市", "南山区", "粤海街道", "深南大道", 22.48, 113.88, 22.60, 113.99),
            new Region("广东省", "深圳市", "福田区", "福田街道", "福华路", 22.50, 113.99, 22.58, 114.09),
            new Region("浙江省", "杭州市", "西湖区", "北山街道", "北山街", 30.18, 120.05, 30.30, 120.16),
    };

    private Regions() {
    }

    /** The district containing the point, or null when it is in none of the table. */
    public static Region find(double latitude, double longitude) {
        for (Region region : TABLE) {
            if (latitude >= region.south && latitude < region.north
                    && longitude >= region.west && longitude < region.east) {
                return region;
            }
        }
        return null;
    }
}
