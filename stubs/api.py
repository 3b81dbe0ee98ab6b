#!/usr/bin/env python3
"""Stand-in for the e-commerce information server's mobile API (mobileapi/v1/1/...), which these
machines cannot reach. Python 3 standard library only; the data is in veri.json beside this file.

    python3 stubs/api.py PORT      (0: a free port; the port is printed on the first line)

Every answer is computed from the data and the request: filters, skip/take paging, TotalCount,
and the survey answers that SaveSurvey keeps (in memory, for as long as the server runs).
Paths that start with "/" in the data are served by this server itself: /gorsel/... as a small
PNG, any other page as HTML made from the item that names it.
"""
import json
import os
import re
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "veri.json"), encoding="utf-8") as f:
    VERI = json.load(f)
KILIT = threading.Lock()
SECIMLER = {}   # survey id -> list of chosen option ids
YAZILAR = {}    # survey id -> list of (question id, free-text answer)
URL_ALANLARI = ("FeaturedImage", "WebViewUrl", "PdfUrl", "VideoUrl", "SiteLogo")


def sorgu(query):
    """Query values as sent: a key without '=' is no filter; values need not be URL-encoded."""
    degerler = {}
    for parca in query.split("&"):
        if "=" in parca:
            k, v = parca.split("=", 1)
            degerler[k] = unquote(v)
    return degerler


def sayfa(liste, q):
    skip = int(q.get("skip") or 0)
    take = int(q.get("take") or len(liste))
    return liste[skip:skip + take]


def esit(q, anahtar, deger):
    """True when the request does not filter by anahtar or the value matches."""
    return not q.get(anahtar) or q[anahtar] == str(deger)


def kucuk(metin):
    return metin.replace("I", "ı").replace("İ", "i").lower()


def secili(satir, alanlar):
    return {k: satir.get(k) for k in alanlar}


def tam_adres(deger, taban):
    if isinstance(deger, str) and deger.startswith("/"):
        return taban + deger
    if isinstance(deger, list):
        return [tam_adres(d, taban) for d in deger]
    if isinstance(deger, dict):
        return {k: tam_adres(v, taban) if k in URL_ALANLARI or isinstance(v, (list, dict)) else v
                for k, v in deger.items()}
    return deger


def site_profili(site):
    adres = {"Adress": site["Adress"]} if site.get("Adress") else None
    return {"SiteDetail": {"SiteName": site["SiteName"], "SiteLogo": site["SiteLogo"], "Country": site["Country"],
                           "Province": site["Province"], "IsSiteVerified": site["IsSiteVerified"],
                           "SiteCenterAdress": adres},
            "CompanyDetail": {"Vkn": site["Vkn"], "Title": site["CompanytTitle"]},
            "SiteGoodsAndServicesList": site["GoodsAndServices"], "SiteKepAdressList": site["KepAdresses"]}


def anket_kaydet(param):
    """param: {OneChoice:[{Questionid:7,Optionid:12}],SurveyId:4,MultipleChoice:[],ClassicAnswer:[{Answer:iyi,OptionId:5,QuestionId:7}]}"""
    anket = re.search(r"SurveyId:(\d+)", param)
    if not anket:
        return None
    anket_id = anket.group(1)
    anketler = VERI["anketler"]
    sorular = {str(s["Id"]): s for s in anketler["SurveyQuestionList"] if str(s["Category"]) == anket_id}
    secenekler = {str(o["Id"]) for o in anketler["SurveyQuestionOptionList"] if str(o["QuestionId"]) in sorular}
    secimler = [o for _, o in re.findall(r"\{Questionid:(\d+),Optionid:(\d+)\}", param) if o in secenekler]
    yazilar = [(s, cevap) for cevap, _, s in re.findall(r"\{Answer:(.*?),OptionId:(\d+),QuestionId:(\d+)\}", param)
               if s in sorular and sorular[s]["AnswerType"] == "1" and cevap]
    with KILIT:
        SECIMLER.setdefault(anket_id, []).extend(secimler)
        YAZILAR.setdefault(anket_id, []).extend(yazilar)
    return len(secimler) + len(yazilar)


def anket_sonucu(anket_id):
    anketler = VERI["anketler"]
    sonuc = []
    with KILIT:
        secimler = list(SECIMLER.get(anket_id, []))
        yazilar = list(YAZILAR.get(anket_id, []))
    for soru in anketler["SurveyQuestionList"]:
        if str(soru["Category"]) != anket_id:
            continue
        if soru["AnswerType"] == "1":
            sonuc += [{"Content": soru["Title"] + ": " + cevap} for s, cevap in yazilar if s == str(soru["Id"])]
            continue
        for o in anketler["SurveyQuestionOptionList"]:
            if o["QuestionId"] == soru["Id"]:
                sonuc.append({"Content": "%s - %s: %d" % (soru["Title"], o["Content"], secimler.count(str(o["Id"])))})
    return sonuc


def cevap(yol, q):
    v = VERI
    if yol == "announcements/getannouncements":
        return {"Data": sayfa(v["duyurular"], q)}
    if yol == "news/getnews":
        return {"Data": sayfa(v["haberler"], q)}
    if yol == "event/getevent":
        kategori = q.get("categoryId", "-1")
        liste = [e for e in v["etkinlikler"] if kategori in ("", "-1") or str(e["CategoryId"]) == kategori]
        return {"Data": {"EventList": sayfa(liste, q)}}
    if yol == "event/geteventcategorylist":
        return v["etkinlikKategorileri"]
    if yol == "publication/getpublicationcategorylist":
        return [dict(k, Count=str(sum(1 for y in v["yayinlar"] if y["CategoryId"] == k["Id"])))
                for k in v["yayinKategorileri"]]
    if yol == "publication/getpublications":
        return {"Data": sayfa([y for y in v["yayinlar"] if esit(q, "categoryId", y["CategoryId"])], q)}
    if yol == "education/geteducationlist":
        return {"Data": sayfa(v["egitimler"], q)}
    if yol == "legislation/getlegislations":
        liste = [m for m in v["mevzuatlar"]
                 if esit(q, "LegislationDate", m["Date"]) and esit(q, "LegislationTypeId", m["LegislationTypeId"])
                 and esit(q, "LegislationInstitutionId", m["LegislationInstitutionId"])
                 and esit(q, "LegislationNo", m["LegislationNo"])
                 and esit(q, "LegislationCategoryId", m["LegislationCategoryId"])]
        return {"Data": sayfa(liste, q), "TotalCount": len(liste)}
    if yol == "forum/getmaincategorylist":
        return v["forumKategorileri"]
    if yol == "forum/gettopiclist":
        return [secili(k, ("Id", "Title", "WebViewUrl")) for k in v["forumKonulari"] if esit(q, "categoryId", k["CategoryId"])]
    if yol == "faq/getfaqlist":
        return v["sss"]
    if yol == "parameters/getsectorlist":
        return v["sektorler"]
    if yol == "parameters/getdistrictbyprovinceid":
        return v["ilceler"].get(q.get("provinceId", ""), [])
    if yol == "sitesearch/search":
        ad = kucuk(q.get("siteName", ""))
        sinir = {"0": False, "2": True}.get(q.get("crossBorder", ""))
        liste = [s for s in v["siteler"]
                 if (not ad or ad in kucuk(s["SiteName"] or "") or ad in kucuk(s["CompanytTitle"]))
                 and esit(q, "provinceId", s["ProvinceId"]) and esit(q, "districtId", s["DistrictId"])
                 and esit(q, "sectorId", s["SectorId"]) and (sinir is None or s["CrossBorder"] == sinir)]
        alanlar = ("CompanytTitle", "SiteLogo", "MobileApplicationName", "IsSiteVerified", "SiteName", "SiteQrGuid")
        return {"Data": [secili(s, alanlar) for s in sayfa(liste, q)], "TotalCount": len(liste)}
    if yol == "sitesearch/siteprofile":
        for s in v["siteler"]:
            if s["SiteQrGuid"] == q.get("siteqrGuid"):
                return site_profili(s)
        return None
    if yol == "survey/getsurveylist":
        return v["anketler"]
    if yol == "survey/savesurvey":
        return anket_kaydet(q.get("param", ""))
    if yol == "survey/getsurveyresult":
        return anket_sonucu(q.get("surveyId", ""))
    return None


def png(renk):
    satir = b"\x00" + bytes(renk) * 32

    def parca(tur, veri):
        return struct.pack(">I", len(veri)) + tur + veri + struct.pack(">I", zlib.crc32(tur + veri) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + parca(b"IHDR", struct.pack(">IIBBBBB", 32, 32, 8, 2, 0, 0, 0))
            + parca(b"IDAT", zlib.compress(satir * 32)) + parca(b"IEND", b""))


def sayfa_bul(yol, veri):
    """The item of the data whose URL field is yol."""
    if isinstance(veri, dict):
        if any(veri.get(k) == yol for k in URL_ALANLARI):
            return veri
        veri = list(veri.values())
    if isinstance(veri, list):
        for d in veri:
            bulunan = sayfa_bul(yol, d)
            if bulunan:
                return bulunan
    return None


class Istek(BaseHTTPRequestHandler):
    def yanit(self, kod, tur, govde):
        self.send_response(kod)
        self.send_header("Content-Type", tur)
        self.send_header("Content-Length", str(len(govde)))
        self.end_headers()
        self.wfile.write(govde)

    def parse_request(self):
        # The host JVM's HttpURLConnection sends a space in the address raw: the words between the
        # method and the HTTP version are one address, each space standing for itself (%20).
        yontem, _, geri = self.raw_requestline.partition(b" ")
        adres, _, surum = geri.rpartition(b" ")
        if b" " in adres:
            self.raw_requestline = b" ".join((yontem, adres.replace(b" ", b"%20"), surum))
        return super().parse_request()

    def ayir(self):
        yol, _, query = self.path.partition("?")
        # The request line arrives as ISO-8859-1; raw UTF-8 bytes are turned back into text.
        try:
            query = query.encode("latin-1").decode("utf-8")
        except (UnicodeEncodeError, UnicodeDecodeError):
            pass
        return re.sub("/+", "/", yol), sorgu(query)

    def do_POST(self):
        uzunluk = int(self.headers.get("Content-Length") or 0)
        if uzunluk:
            self.rfile.read(uzunluk)
        yol, q = self.ayir()
        onek = "/mobileapi/v1/1/"
        sonuc = cevap(yol[len(onek):].strip("/").lower(), q) if yol.startswith(onek) else None
        if sonuc is None:
            self.yanit(404, "application/json; charset=utf-8", b'{"Message":"Bulunamadi"}')
            return
        taban = "http://%s:%d" % self.server.server_address[:2]
        govde = json.dumps(tam_adres(sonuc, taban), ensure_ascii=False).encode("utf-8")
        self.yanit(200, "application/json; charset=utf-8", govde)

    def do_GET(self):
        yol, _ = self.ayir()
        if yol.startswith("/gorsel/"):
            renk = zlib.crc32(yol.encode()).to_bytes(4, "big")[:3]
            self.yanit(200, "image/png", png(renk))
            return
        oge = sayfa_bul(yol, VERI)
        if oge is None:
            self.yanit(404, "text/plain; charset=utf-8", "Bulunamadı".encode("utf-8"))
            return
        html = "<html><body><h1>%s</h1><p>%s</p></body></html>" % (oge.get("Title") or oge.get("SiteName"), oge.get("Content", ""))
        self.yanit(200, "text/html; charset=utf-8", html.encode("utf-8"))

    def log_message(self, format, *args):
        sys.stderr.write("stub: " + format % args + "\n")


def main():
    sunucu = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Istek)
    print(sunucu.server_address[1], flush=True)
    sunucu.serve_forever()


if __name__ == "__main__":
    main()
