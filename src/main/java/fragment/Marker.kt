package fragment

/**
 * 标记性接口，不要在里面写任何方法
 */
interface Marker
