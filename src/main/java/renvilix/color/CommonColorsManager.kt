/*
 * Holds one built-in colour palette per theme, light and dark, as JSON text, and turns it into a
 * CommonColorsBean the first time that theme is asked for. getCommonColors picks the theme and
 * calls initCommonColors only while that theme's cached bean is still null, then returns the
 * cache. initCommonColors parses the text with fastjson, stores the bean, clears the matching JSON
 * text and logs how long the work took. Each theme is parsed and cached on its own, so a dark
 * request never parses the light text. toColorsMap is a separate helper that copies one ColorBean
 * into a TableMetaModel.ColorsMap.
 */
package renvilix.color

import com.alibaba.fastjson.JSON
import com.bytedance.ee.bear.bitable.baseadd.model.CommonColorsBean
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import com.bytedance.ee.bear.bitable.card.model.jsmodel.common.ColorBean
import logging.AppLog

/**
 * A Kotlin object is a single instance for the whole process, so both cached palettes and both
 * JSON strings are shared by every caller. A palette parsed for one screen is the same instance
 * handed to every later caller of the same theme.
 */
public object CommonColorsManager {

    /**
     * The parsed light palette. It stays null until the first getCommonColors(false) call, and
     * that null is what tells getCommonColors to parse. Once set, nothing in this object clears it
     * again, so the same bean is returned for the rest of the process.
     */
    private var lightColors: CommonColorsBean? = null

    /**
     * The parsed dark palette, filled the same way as lightColors but only by
     * getCommonColors(true). The two fields never depend on each other, so either one may be set
     * while the other is still null.
     */
    private var darkColors: CommonColorsBean? = null

    /**
     * Light theme source text with two arrays. "colors" has entries with ids 0 to 54 in ascending
     * order, then one entry with id -1 at the end, which is 56 in all, so position i holds id i
     * only for 0 to 54. "buttonColors" has ids 1 to 8, and each has six named states, each with a
     * bgColor and a textColor. Every value is a '#' followed by eight hex digits. The property is
     * a var because initCommonColors clears it after parsing.
     */
    private var lightColorsJson: String = """
{
        "colors": [
            {
                "id": 0,
                "color": "#e0e9ffff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 1,
                "color": "#fee7cdff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 2,
                "color": "#caeffcff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 3,
                "color": "#faedc2ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 4,
                "color": "#c4f2ecff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 5,
                "color": "#fee3e2ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 6,
                "color": "#efe6feff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 7,
                "color": "#d0f5ceff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 8,
                "color": "#fee2f2ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 9,
                "color": "#e3f0a3ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 10,
                "color": "#eff0f1ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 11,
                "color": "#fdc6c4ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 12,
                "color": "#fec48bff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 13,
                "color": "#fcdf7eff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 14,
                "color": "#c8dd5fff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 15,
                "color": "#95e599ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 16,
                "color": "#6fe8d8ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 17,
                "color": "#97dcfcff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 18,
                "color": "#c2d4ffff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 19,
                "color": "#f8c4e1ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 20,
                "color": "#dcc9fdff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 21,
                "color": "#dee0e3ff",
                "textColor": "#1f2329ff"
            },
            {
                "id": 22,
                "color": "#ff7570ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 23,
                "color": "#ff811aff",
                "textColor": "#ffffffff"
            },
            {
                "id": 24,
                "color": "#ffc60aff",
                "textColor": "#ffffffff"
            },
            {
                "id": 25,
                "color": "#91ad00ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 26,
                "color": "#35bd4bff",
                "textColor": "#ffffffff"
            },
            {
                "id": 27,
                "color": "#2dbeabff",
                "textColor": "#ffffffff"
            },
            {
                "id": 28,
                "color": "#25b0e7ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 29,
                "color": "#7aa2ffff",
                "textColor": "#ffffffff"
            },
            {
                "id": 30,
                "color": "#eb78b8ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 31,
                "color": "#b791faff",
                "textColor": "#ffffffff"
            },
            {
                "id": 32,
                "color": "#8f959eff",
                "textColor": "#ffffffff"
            },
            {
                "id": 33,
                "color": "#f54a45ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 34,
                "color": "#ed6d0cff",
                "textColor": "#ffffffff"
            },
            {
                "id": 35,
                "color": "#d99904ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 36,
                "color": "#7b9207ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 37,
                "color": "#32a645ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 38,
                "color": "#10a893ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 39,
                "color": "#1295caff",
                "textColor": "#ffffffff"
            },
            {
                "id": 40,
                "color": "#5083fbff",
                "textColor": "#ffffffff"
            },
            {
                "id": 41,
                "color": "#df58a5ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 42,
                "color": "#9f6ff1ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 43,
                "color": "#646a73ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 44,
                "color": "#c02a26ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 45,
                "color": "#a44904ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 46,
                "color": "#865b03ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 47,
                "color": "#5c6d08ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 48,
                "color": "#1a7526ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 49,
                "color": "#067062ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 50,
                "color": "#076a94ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 51,
                "color": "#1456f0ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 52,
                "color": "#b82879ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 53,
                "color": "#7a35f0ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 54,
                "color": "#373c43ff",
                "textColor": "#ffffffff"
            },
            {
                "id": -1,
                "color": "#000000ff",
                "textColor": "#000000ff"
            }
        ],
        "buttonColors": [
            {
                "id": 1,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#5083fbff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#7aa2ffff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#336df4ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#7aa2ffff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#7aa2ffff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 2,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#1295caff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#25b0e7ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#047fb0ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#25b0e7ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#25b0e7ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 3,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#32a645ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#35bd4bff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#258832ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#35bd4bff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#35bd4bff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 4,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#ed6d0cff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#ff811aff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#c25705ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#ff811aff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#ff811aff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 5,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#f54a45ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#ff7570ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#e22e28ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#ff7570ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#ff7570ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 6,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#df58a5ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#eb78b8ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#cc398cff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#eb78b8ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#eb78b8ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 7,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#9f6ff1ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#b791faff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#8d55edff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#b791faff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#b791faff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 8,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#2b2f36ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#373c43ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#1f2329ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#373c43ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#373c43ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#bbbfc4ff",
                        "textColor": "#ffffffff"
                    }
                }
            }
        ]
}
"""

    /**
     * Dark theme source text with the same shape and the same ids as the light one, so an id
     * chosen under one theme finds its counterpart under the other. Only the values differ. For
     * example, the text colour of ids 0 to 21 is #ebebebff here but #1f2329ff in the light text,
     * and ids 44 to 54 use #0a0a0aff here where the light text uses #ffffffff. Like
     * lightColorsJson, it is cleared once parsed.
     */
    private var darkColorsJson: String = """
{
        "colors": [
            {
                "id": 0,
                "color": "#173166ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 1,
                "color": "#4a2b10ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 2,
                "color": "#103647ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 3,
                "color": "#473409ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 4,
                "color": "#173b36ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 5,
                "color": "#591f1dff",
                "textColor": "#ebebebff"
            },
            {
                "id": 6,
                "color": "#3f2073ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 7,
                "color": "#173b12ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 8,
                "color": "#591c3fff",
                "textColor": "#ebebebff"
            },
            {
                "id": 9,
                "color": "#303804ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 10,
                "color": "#373737ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 11,
                "color": "#7b2524ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 12,
                "color": "#683a12ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 13,
                "color": "#63470fff",
                "textColor": "#ebebebff"
            },
            {
                "id": 14,
                "color": "#404c06ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 15,
                "color": "#21511aff",
                "textColor": "#ebebebff"
            },
            {
                "id": 16,
                "color": "#1d4e47ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 17,
                "color": "#164359ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 18,
                "color": "#194294ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 19,
                "color": "#782b57ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 20,
                "color": "#5529a3ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 21,
                "color": "#434343ff",
                "textColor": "#ebebebff"
            },
            {
                "id": 22,
                "color": "#b33a37ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 23,
                "color": "#a15317ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 24,
                "color": "#ad7d15ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 25,
                "color": "#5f700aff",
                "textColor": "#ffffffff"
            },
            {
                "id": 26,
                "color": "#2f7526ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 27,
                "color": "#227369ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 28,
                "color": "#146c91ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 29,
                "color": "#275fceff",
                "textColor": "#ffffffff"
            },
            {
                "id": 30,
                "color": "#ab417dff",
                "textColor": "#ffffffff"
            },
            {
                "id": 31,
                "color": "#7c4ad4ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 32,
                "color": "#757575ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 33,
                "color": "#d14642ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 34,
                "color": "#b85e1aff",
                "textColor": "#ffffffff"
            },
            {
                "id": 35,
                "color": "#d49b0bff",
                "textColor": "#ffffffff"
            },
            {
                "id": 36,
                "color": "#6b7f05ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 37,
                "color": "#35872aff",
                "textColor": "#ffffffff"
            },
            {
                "id": 38,
                "color": "#198578ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 39,
                "color": "#1a7fabff",
                "textColor": "#ffffffff"
            },
            {
                "id": 40,
                "color": "#3370ebff",
                "textColor": "#ffffffff"
            },
            {
                "id": 41,
                "color": "#c24a8eff",
                "textColor": "#ffffffff"
            },
            {
                "id": 42,
                "color": "#8c55ecff",
                "textColor": "#ffffffff"
            },
            {
                "id": 43,
                "color": "#a6a6a6ff",
                "textColor": "#ffffffff"
            },
            {
                "id": 44,
                "color": "#f6827eff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 45,
                "color": "#f3871bff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 46,
                "color": "#fbcb46ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 47,
                "color": "#93af04ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 48,
                "color": "#51ba43ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 49,
                "color": "#1ab7a1ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 50,
                "color": "#25b2e5ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 51,
                "color": "#75a4ffff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 52,
                "color": "#ed77baff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 53,
                "color": "#b88ffeff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": 54,
                "color": "#e0e0e0ff",
                "textColor": "#0a0a0aff"
            },
            {
                "id": -1,
                "color": "#000000ff",
                "textColor": "#000000ff"
            }
        ],
        "buttonColors": [
            {
                "id": 1,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#3370ebff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#275fceff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#4c88ffff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#275fceff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#275fceff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 2,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#1a7fabff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#146c91ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#1099ccff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#146c91ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#146c91ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 3,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#35872aff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#2f7526ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#419e34ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#2f7526ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#2f7526ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 4,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#b85e1aff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#a15317ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#db7018ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#a15317ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#a15317ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 5,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#d14642ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#b33a37ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#f05b56ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#b33a37ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#b33a37ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 6,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#c24a8eff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#ab417dff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#db5ea4ff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#ab417dff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#ab417dff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 7,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#8c55ecff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#7c4ad4ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#a575faff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#7c4ad4ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#7c4ad4ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            },
            {
                "id": 8,
                "name": "",
                "styles": {
                    "default": {
                        "bgColor": "#e8e8e8ff",
                        "textColor": "#ffffffff"
                    },
                    "focus": {
                        "bgColor": "#e0e0e0ff",
                        "textColor": "#ffffffff"
                    },
                    "active": {
                        "bgColor": "#ebebebff",
                        "textColor": "#ffffffff"
                    },
                    "loading": {
                        "bgColor": "#e0e0e0ff",
                        "textColor": "#ffffffb3"
                    },
                    "done": {
                        "bgColor": "#e0e0e0ff",
                        "textColor": "#ffffffff"
                    },
                    "disable": {
                        "bgColor": "#5f5f5fff",
                        "textColor": "#ffffffff"
                    }
                }
            }
        ]
}
"""

    // Parses the palette for one theme and drops its JSON source afterwards.
    private fun initCommonColors(isDarkMode: Boolean) {
        // The clock is read before the branch, so the logged time covers both the parse and the
        // field assignments. System.currentTimeMillis is wall-clock time in milliseconds.
        var startTime = System.currentTimeMillis()
        // Only the requested theme is parsed. The other theme's JSON text stays untouched until it
        // is asked for on its own.
        if (isDarkMode) {
            // fastjson builds the bean by matching the JSON keys to CommonColorsBean's properties
            // by name. Renaming a key in darkColorsJson without changing the bean, or the other
            // way round, leaves that value out of the parsed palette.
            darkColors = JSON.parseObject(darkColorsJson, CommonColorsBean::class.java)
            // After this line the parsed bean in darkColors is the only copy of the dark palette.
            // The null check in getCommonColors is what keeps this parse from running a second
            // time, so that check has to stay if the clearing is kept.
            darkColorsJson = ""
        } else {
            // This is the same parse as the dark branch, but it reads lightColorsJson and writes
            // lightColors. The two branches must stay paired so that each cache is filled from its
            // own text.
            lightColors = JSON.parseObject(lightColorsJson, CommonColorsBean::class.java)
            // Clearing the light text mirrors the dark branch. From here on, lightColors holds the
            // only copy of the light palette.
            lightColorsJson = ""
        }
        // Elapsed milliseconds for this call. For example, a start reading of 1000 and an end
        // reading of 1012 give 12.
        var duration = System.currentTimeMillis() - startTime
        // This log line is written every time a theme is parsed, so normally at most once per
        // theme per process. With the example above it reads initCommonColors(12) under the
        // CommonColors tag.
        AppLog.log("CommonColors", "initCommonColors($duration)")
    }

    /**
     * Converts one palette entry into the ColorsMap type used by TableMetaModel. It doesn't touch
     * the cached palettes and has no state of its own, so it can be used on any ColorBean, whether
     * or not it came from getCommonColors.
     */
    fun toColorsMap(commonColorBean: ColorBean): TableMetaModel.ColorsMap {
        // Each call builds a new ColorsMap, so changes to the result never affect other results.
        // apply sets the fields on that new instance and then returns it.
        return TableMetaModel.ColorsMap().apply {
            // The id is copied exactly as it is, including the -1 entry, so the map can be matched
            // back to the same palette slot in either theme.
            this.id = commonColorBean.id
            // The copy takes the background value string as it is, without parsing or checking it.
            this.color = commonColorBean.color
            // The text colour is copied the same way. Only id, color and textColor are carried
            // over, and no other property of ColorBean is read here.
            this.textColor = commonColorBean.textColor
        }
    }

    /**
     * Entry point for palette lookups. It returns the cached bean for the requested theme and does
     * the parse on the first call only. The return type is nullable, so callers must handle null.
     */
    fun getCommonColors(isDarkMode: Boolean): CommonColorsBean? {
        // The flag picks one of two fully separate branches, each with its own cache field and its
        // own JSON text. Switching themes never reuses or rebuilds the other theme's bean.
        return if (isDarkMode) {
            // Parsing happens only while the cache is null. For example, the first call with true
            // parses and caches, and a second call with true skips straight to the return.
            if (darkColors == null) initCommonColors(true)
            // This returns whatever initCommonColors stored, or the bean already cached from an
            // earlier call. Every caller gets the same instance, so changes made through one
            // caller are seen by all later callers of the dark palette.
            darkColors
        } else {
            // This is the light counterpart of the dark check. It fills lightColors on the first
            // call with false and does nothing on later calls.
            if (lightColors == null) initCommonColors(false)
            // This returns the shared light palette instance. As with the dark branch, nothing
            // here copies the bean before handing it out.
            lightColors
        }
    }
}
