#!/usr/bin/env python3
"""Stand-in for the app's API server (the address in R.string.url), which can't be had.

Answers the 14 endpoints the app posts to, each computed from stubs/data.json and the request,
with exactly the JSON keys of the app's Gson models; serves the images of stubs/img/ at /img/<file>.
Keeps what it is sent (send_inquery, get_in_touch, sell with its photo) as one JSON line per record
in <keep dir>/<endpoint>.jsonl, the keep dir being $STUB_KEEP_DIR or target/stub-server (relative to
the working directory), and tells each kept record in its log.
Start: python3 stubs/server.py [port]   (127.0.0.1, port 8765 by default). Standard library only.
"""
import email.parser
import json
import mimetypes
import os
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
BASE = "http://127.0.0.1:%d/img/" % PORT
KEEP = os.environ.get("STUB_KEEP_DIR", "target/stub-server")
LOCK = threading.Lock()

# The keys of each model that parses an answer (the models are the contract).
words = lambda s: s.split()
COMMON = ("project_area area_type project_amenities project_price price_negotiable project_desc project_add1"
          " project_add2 project_country project_state project_city project_pincode project_location"
          " project_brochure project_status project_rent_sell property_age project_action project_logo project_photo")
BUY = words("project_id project_name project_type project_maintype " + COMMON + " exclusive created_at updated_at")
FILTER = [k for k in BUY if k != "exclusive"]                                   # Post_Filter.Datum
VIEW_ALL = words("project_id ad_flag project_name project_type project_maintype project_area project_amenities"
                 " project_price project_desc project_add1 project_add2 project_country project_state project_city"
                 " project_pincode project_location project_brochure project_status project_rent_sell project_action"
                 " project_logo project_photo area_type created_at updated_at")
DETAIL = words("project_id project_name project_type project_maintype " + COMMON.replace(
    "project_location ", "project_location project_location_text "))
TYPE_LIST = words("project_id project_name address project_photo project_area area_type project_add1 project_add2"
                  " project_country project_state project_city")                # get_Property_type.Datum
RENT = words("project_id project_name project_add1 project_add2 project_city project_state project_country"
             " project_area project_photo area_type")
NEW = words("project_id project_name address project_photo project_area area_type")  # home.NewProject
EXCLUSIVE = words("project_photo project_id")
PTYPE = words("mt_id mt_name mt_desc mt_photo created_at updated_at")
SLIDER = words("slider_id slider_title slider_photo slider_status slider_active created_at updated_at")
AMENITY = words("project_amenities ame_name ame_photo")
PHOTO, PLAN, DOC, VIDEO = words("project_photo photo_title"), words("plan_photo plan_title"), words("doc_title doc_photo"), ["video"]
ONSITE = words("act_id project_id act_title act_photo created_at updated_at")
PSLIDER = words("ps_id project_id ps_title ps_photo ps_status active created_at updated_at")
OFFICE = words("address1 address2 city state country phone1 phone2 email")

INTS = set(words("project_id ad_flag area_type price_negotiable project_status project_rent_sell project_action exclusive"
                 " mt_id slider_id slider_status slider_active ps_id ps_status active act_id type_id"))
URLS = set(words("project_photo project_logo project_location project_brochure mt_photo slider_photo ps_photo act_photo"
                 " ame_photo plan_photo doc_photo video"))
BUY_INTS = INTS | {"project_maintype"}  # Integer in Get_Buy.Datum, String in the other models
DEFAULTS = {"ad_flag": 0, "ps_status": 1, "active": 1}
TYPES = {t["mt_id"]: t for t in DATA["property_types"]}
PROJECTS = DATA["projects"]


def out(rec, keys, ints=INTS):
    """The record with exactly these keys: Integer keys as numbers, the rest as strings, files as URLs."""
    rec = dict(DEFAULTS, **rec)
    rec["project_type"] = TYPES[rec["project_maintype"]]["mt_name"] if "project_maintype" in rec else ""
    rec["address"] = ", ".join(rec.get("project_" + k, "") for k in ("add1", "add2", "city", "state", "country"))
    return {k: int(rec[k]) if k in ints else
            (BASE + rec[k] if k in URLS and rec[k] else str(rec[k])) for k in keys}


def rows(keys, ps, ints=INTS):
    return [out(p, keys, ints) for p in ps]


def of(kind):
    return [p for p in PROJECTS if p["project_rent_sell"] == kind]


def project(form):
    pid = form.get("project_id", "").strip()
    found = [p for p in PROJECTS if str(p["project_id"]) == pid]
    return found[0] if found else None


def unknown(form):
    pid = form.get("project_id", "").strip()
    return 0, ("unknown project_id " + pid) if pid else "required field empty: project_id", {}


def matching(form, ps):
    text = form.get("search", "").strip().lower()
    return [p for p in ps if any(text in str(p[k]).lower() for k in (
        "project_name", "project_add1", "project_add2", "project_city", "project_state", "project_country",
        "project_pincode")) or text in TYPES[p["project_maintype"]]["mt_name"].lower()]


def listed(data, what):
    return 1, "%d %s" % (len(data), what), {"data": data}


def missing(form, names):
    empty = [n for n in names if not form.get(n, "").strip()]
    return (0, "required field empty: " + ", ".join(empty), {}) if empty else None


def keep(endpoint, record, line):
    with LOCK:
        os.makedirs(KEEP, exist_ok=True)
        record["received_at"] = time.strftime("%Y-%m-%d %H:%M:%S")
        with open(os.path.join(KEEP, endpoint + ".jsonl"), "a", encoding="utf-8") as fh:
            fh.write(json.dumps(record, ensure_ascii=False) + "\n")
    print("kept " + line, flush=True)


def get_home(form):
    return 1, "home", {
        "slider": rows(SLIDER, [s for s in DATA["sliders"] if s["slider_active"] == 1 and s["slider_status"] == 1]),
        "new_project": rows(NEW, of(3)),
        "property_type": rows(PTYPE, DATA["property_types"]),
        "exclusive": rows(EXCLUSIVE, [p for p in PROJECTS if p["exclusive"] == 1])}


def search(form):
    kind = form.get("type", "").strip()
    if kind == "1":
        return listed(rows(RENT, matching(form, of(1))), "rent projects found")
    if kind == "2":
        return listed(rows(BUY, matching(form, of(2)), BUY_INTS), "resale projects found")
    return listed(rows(FILTER, matching(form, PROJECTS)), "projects found")


def search_new(form):
    return listed(rows(VIEW_ALL, matching(form, of(3))), "new projects found")


def get_project_type(form):
    groups = [("Property Type", [{"type_id": t["mt_id"], "type_name": t["mt_name"]} for t in DATA["property_types"]]),
              ("Price", []),
              ("Sq. Ft.", [{"project_area": a} for a in sorted({p["project_area"] for p in PROJECTS}, key=float)]),
              ("Area", [{"project_add2": a} for a in sorted({p["project_add2"] for p in PROJECTS})]),
              ("Pincode", [])]
    return listed([{"filter_name": n, "sub_filters": s} for n, s in groups], "filters")


def filter_(form):
    split = lambda name: {v.strip().lower() for v in form.get(name, "").split(",") if v.strip()}
    types, areas, sqft, pins = split("project_type"), split("area"), split("sqft"), split("pincode")
    price = [v.strip() for v in form.get("price", "").split(",") if v.strip()]
    try:
        low, high = (float(price[0]), float(price[1])) if price else (None, None)
    except (ValueError, IndexError):
        return 0, "price must be min,max", {}
    kind = {"rent": 1, "buy": 2}.get(form.get("type", "").strip().lower())
    ps = [p for p in PROJECTS if (kind is None or p["project_rent_sell"] == kind)
          and (not types or str(p["project_maintype"]) in types)
          and (not areas or p["project_add2"].lower() in areas)
          and (not sqft or p["project_area"].lower() in sqft)
          and (not pins or p["project_pincode"] in pins)
          and (low is None or low <= float(p["project_price"]) <= high)]
    return listed(rows(FILTER, ps), "projects match the filter")


def get_property_type_listing(form):
    tid = form.get("id", "").strip()
    if not tid.isdigit() or int(tid) not in TYPES:
        return missing(form, ("id",)) or (0, "unknown property type " + tid, {})
    return listed(rows(TYPE_LIST, [p for p in PROJECTS if p["project_maintype"] == int(tid)]),
                  TYPES[int(tid)]["mt_name"] + " projects")


def project_detail(form):
    p = project(form)
    if not p:
        return unknown(form)
    datum = out(p, DETAIL)
    datum["project_amenities"] = [out(dict(DATA["amenities"][a], project_amenities=a), AMENITY)
                                  for a in p["project_amenities"].split(",")]
    each = lambda name, keys: [out(dict(p, **r), keys) for r in p[name]]
    return 1, p["project_name"], {"data": [datum], "photos": each("photos", PHOTO), "plan": each("plan", PLAN),
                                  "doc": each("doc", DOC), "project_slider": each("project_slider", PSLIDER),
                                  "video": each("video", VIDEO), "onsite": each("onsite", ONSITE)}


def send_inquery(form):
    p = project(form)
    if not p:
        return unknown(form)
    refused = missing(form, ("name", "email", "mobile", "message"))
    if refused:
        return refused
    keep("send_inquery", {k: form.get(k, "") for k in ("project_id", "name", "email", "mobile", "message")},
         "enquiry for project %d from %s <%s>" % (p["project_id"], form["name"], form["email"]))
    return 1, "Thank you, your enquiry about %s has been sent." % p["project_name"], {}


def get_in_touch(form):
    refused = missing(form, ("fname", "lname", "email", "mobile", "message"))
    if refused:
        return refused
    keep("get_in_touch", {k: form.get(k, "") for k in ("fname", "lname", "email", "mobile", "message")},
         "contact message from %s %s <%s>" % (form["fname"], form["lname"], form["email"]))
    return 1, "Thank you for getting in touch, we will contact you soon.", {}


SELL = words("name mobile address sitelocation comment property_type price price_negotiable property_age area area_type")


def sell(form):
    refused = missing(form, ("name", "mobile", "sitelocation", "area"))
    if refused:
        return refused
    image = form.get("image")
    if not isinstance(image, tuple) or not image[1]:
        return 0, "required field empty: image", {}
    name, photo = image
    record = {k: form.get(k, "") for k in SELL}
    record["photo"] = "sell-%d%s" % (time.time() * 1000, os.path.splitext(os.path.basename(name))[1] or ".jpg")
    with LOCK:
        os.makedirs(KEEP, exist_ok=True)
        with open(os.path.join(KEEP, record["photo"]), "wb") as fh:
            fh.write(photo)
    keep("sell", record, "listing from %s (%s) with photo %s, %d bytes" % (form["name"], form["mobile"], record["photo"],
                                                                           len(photo)))
    return 1, "Thank you, your property has been submitted.", {}


ENDPOINTS = {
    "get_home": get_home,
    "get_buy": lambda form: listed(rows(BUY, of(2), BUY_INTS), "resale projects"),
    "rent": lambda form: listed(rows(RENT, of(1)), "rent projects"),
    "view_all": lambda form: listed(rows(VIEW_ALL, of(3)), "new projects"),
    "search": search, "search_new": search_new, "get_project_type": get_project_type, "filter": filter_,
    "get_property_type_listing": get_property_type_listing, "project_detail": project_detail,
    "send_inquery": send_inquery, "get_in_touch": get_in_touch,
    "get_address": lambda form: listed([out(DATA["office"], OFFICE)], "office address"),
    "sell": sell,
}


def multipart(ctype, body):
    """Form fields of a multipart/form-data body; a file field becomes (file name, bytes)."""
    msg = email.parser.BytesParser().parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
    fields = {}
    for part in msg.get_payload() if msg.is_multipart() else []:
        name, value = part.get_param("name", header="content-disposition"), part.get_payload(decode=True) or b""
        fields[name] = (part.get_filename(), value) if part.get_filename() is not None else value.decode("utf-8")
    return fields


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, ctype="application/json; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer_json(self, code, obj):
        self.answer(code, json.dumps(obj, ensure_ascii=False).encode("utf-8"))

    def do_GET(self):
        name = os.path.basename(self.path.split("?")[0])
        path = os.path.join(HERE, "img", name)
        if self.path.startswith("/img/") and os.path.isfile(path):
            with open(path, "rb") as fh:
                return self.answer(200, fh.read(), mimetypes.guess_type(path)[0] or "application/octet-stream")
        self.answer_json(404, {"status": 0, "msg": "not found: " + self.path})

    def do_POST(self):
        endpoint = self.path.split("?")[0].strip("/")
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        ctype = self.headers.get("Content-Type", "")
        if endpoint not in ENDPOINTS:
            return self.answer_json(404, {"status": 0, "msg": "unknown endpoint: " + endpoint})
        if ctype.startswith("multipart/form-data"):
            form = multipart(ctype, body)
        else:
            form = {k: v[0] for k, v in parse_qs(body.decode("utf-8"), keep_blank_values=True).items()}
        status, msg, lists = ENDPOINTS[endpoint](form)
        if status == 0:
            print("refused %s: %s" % (endpoint, msg), flush=True)
        self.answer_json(200, dict({"status": status, "msg": msg}, **lists))


if __name__ == "__main__":
    print("API stand-in on http://127.0.0.1:%d/ (data %s, keeping to %s)" % (
        PORT, os.path.join(HERE, "data.json"), os.path.abspath(KEEP)), flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
