/*
 * A plain stand-in for the native yttrium library (libuniffi_yttrium), whose real work is Rust
 * code that needs an Ethereum RPC node and the chain-abstraction service. It exports the functions
 * that uniffi.yttrium.UniffiLib and uniffi.uniffi_yttrium.UniffiLib declare, and computes every
 * answer from the arguments with plain chain arithmetic: every address holds, of any token on any
 * chain, the amount that its last four hex digits give (0x...00ff holds 255).
 *
 * Byte format, as the Kotlin converters read and write it: big-endian; inside a buffer a string is
 * an i32 byte length and UTF-8, while a string argument or result on its own is its bare bytes;
 * variants carry a 1-based i32 tag; an optional has a 1-byte tag; a sequence or map an i32 count.
 * A method's result is ready at once: poll calls the continuation with 0 (ready).
 */
#include <ctype.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

#define GWEI 1000000000ULL
#define CHECK_IN_MS 1000ULL
#define TRANSFER "0xa9059cbb"

/* ---- strings, digests and the chain arithmetic ---- */

typedef struct { const char *p; size_t n; } Str;

static Str S(const char *c) { Str s = { c, strlen(c) }; return s; }
static Str arg(RustBuffer b) { Str s = { (const char *)b.data, b.len }; return s; }
static int eq(Str a, Str b) { return a.n == b.n && memcmp(a.p, b.p, a.n) == 0; }
static int starts(Str s, const char *prefix) { return s.n >= strlen(prefix) && memcmp(s.p, prefix, strlen(prefix)) == 0; }

static char *cstr(Str s) {
    char *c = malloc(s.n + 1);
    memcpy(c, s.p, s.n);
    c[s.n] = 0;
    return c;
}

/* 0x and exactly `digits` hex digits */
static int is_hex(Str s, size_t digits) {
    if (s.n != digits + 2 || !starts(s, "0x")) return 0;
    for (size_t i = 2; i < s.n; i++)
        if (!isxdigit((unsigned char)s.p[i])) return 0;
    return 1;
}

static int is_address(Str s) { return is_hex(s, 40); }

static uint64_t num(Str s, int base) {
    char d[32];
    snprintf(d, sizeof d, "%.*s", (int)(s.n < 31 ? s.n : 31), s.p);
    return strtoull(d, NULL, base);
}

static uint64_t holding(Str address) { Str last = { address.p + address.n - 4, 4 }; return num(last, 16); }

/* an address as a 32-byte word: 24 zeros and its 40 digits in lowercase */
static void address_word(char out[65], Str address) {
    memset(out, '0', 24);
    for (int i = 0; i < 40; i++) out[24 + i] = (char)tolower((unsigned char)address.p[2 + i]);
    out[64] = 0;
}

/* 0x and 64 hex digits: four FNV-1a hashes of the bytes, each seeded apart */
static void digest(const void *data, size_t n, char out[67]) {
    const uint8_t *p = data;
    out[0] = '0';
    out[1] = 'x';
    for (int k = 0; k < 4; k++) {
        uint64_t h = 14695981039346656037ULL ^ (uint64_t)k * 0x9e3779b97f4a7c15ULL;
        for (size_t i = 0; i < n; i++) h = (h ^ p[i]) * 1099511628211ULL;
        snprintf(out + 2 + 16 * k, 17, "%016llx", (unsigned long long)h);
    }
}

/* maxFeePerGas of "eip155:N": (N + 1) gwei; 0 for any other form */
static uint64_t max_fee(Str chain) {
    if (!starts(chain, "eip155:") || chain.n == 7 || chain.n > 7 + 9) return 0;
    for (size_t i = 7; i < chain.n; i++)
        if (!isdigit((unsigned char)chain.p[i])) return 0;
    Str n = { chain.p + 7, chain.n - 7 };
    return (num(n, 10) + 1) * GWEI;
}

/* ---- writing and reading buffers ---- */

typedef struct { uint8_t *p; size_t len, cap; } W;

static void put(W *w, const void *src, size_t n) {
    if (w->len + n > w->cap) {
        w->cap = 2 * (w->len + n) + 64;
        w->p = realloc(w->p, w->cap);
    }
    if (n) memcpy(w->p + w->len, src, n);
    w->len += n;
}

static void put_be(W *w, uint64_t v, int bytes) {
    uint8_t b[8];
    for (int i = 0; i < bytes; i++) b[i] = (uint8_t)(v >> (8 * (bytes - 1 - i)));
    put(w, b, bytes);
}

static void put_i32(W *w, int32_t v) { put_be(w, (uint32_t)v, 4); }
static void put_s(W *w, Str s) { put_i32(w, (int32_t)s.n); put(w, s.p, s.n); }
static void put_c(W *w, const char *c) { put_s(w, S(c)); }

static void put_dec(W *w, uint64_t v) {
    char d[24];
    snprintf(d, sizeof d, "%llu", (unsigned long long)v);
    put_c(w, d);
}

static void patch_i32(W *w, size_t at, int32_t v) {
    for (int i = 0; i < 4; i++) w->p[at + i] = (uint8_t)((uint32_t)v >> (24 - 8 * i));
}

static RustBuffer done(W *w) {
    if (!w->p) w->p = malloc(1), w->cap = 1;
    RustBuffer b = { w->cap, w->len, w->p };
    return b;
}

/* a buffer of a message's bare bytes */
static RustBuffer text(const char *fmt, ...) {
    char m[512];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(m, sizeof m, fmt, ap);
    va_end(ap);
    W w = { 0 };
    put(&w, m, strlen(m));
    return done(&w);
}

typedef struct { const uint8_t *p; size_t n, pos; int bad; } Rd;

static Rd reader(RustBuffer b) { Rd r = { b.data, b.len, 0, 0 }; return r; }

static const uint8_t *take(Rd *r, size_t n) {
    if (r->bad || r->n - r->pos < n) { r->bad = 1; return NULL; }
    r->pos += n;
    return r->p + r->pos - n;
}

static uint64_t get_be(Rd *r, int bytes) {
    const uint8_t *b = take(r, bytes);
    uint64_t v = 0;
    for (int i = 0; b && i < bytes; i++) v = v << 8 | b[i];
    return v;
}

static int32_t get_i32(Rd *r) { return (int32_t)(uint32_t)get_be(r, 4); }

static Str get_s(Rd *r) {
    int32_t n = get_i32(r);
    const uint8_t *b = n >= 0 ? take(r, (size_t)n) : NULL;
    if (!b) r->bad = 1;
    Str s = { b ? (const char *)b : "", b ? (size_t)n : 0 };
    return s;
}

static void skip_strs(Rd *r, int n) { while (n-- > 0) get_s(r); }

/* Transaction: chainId, from, to, value, input, gasLimit, nonce */
typedef struct { Str f[7]; } Tx;
enum { CHAIN, FROM, TO, VALUE, INPUT, GAS, NONCE };

static Tx get_tx(Rd *r) { Tx t; for (int i = 0; i < 7; i++) t.f[i] = get_s(r); return t; }
static void put_tx(W *w, const Tx *t) { for (int i = 0; i < 7; i++) put_s(w, t->f[i]); }

/* Amount: symbol, amount, unit, formatted, formattedAlt */
static void put_amount(W *w, Str symbol, uint64_t v, uint8_t unit) {
    char a[24], f[96], g[96];
    snprintf(a, sizeof a, "%llu", (unsigned long long)v);
    snprintf(f, sizeof f, "%s %.*s", a, (int)symbol.n, symbol.p);
    snprintf(g, sizeof g, "%.*s%s", (int)symbol.n, symbol.p, a);
    put_s(w, symbol);
    put_c(w, a);
    put_be(w, unit, 1);
    put_c(w, f);
    put_c(w, g);
}

/* ---- futures ---- */

typedef struct { int8_t code; int8_t value; RustBuffer buf; } Future;

static uint64_t future(int8_t code, int8_t value, RustBuffer buf) {
    Future *f = malloc(sizeof *f);
    f->code = code;
    f->value = value;
    f->buf = buf;
    return (uint64_t)(uintptr_t)f;
}

static uint64_t ok(W *w) { return future(0, 0, done(w)); }

#define fail(...) future(1, 0, text(__VA_ARGS__))

static void poll_future(uint64_t handle, ContinuationCallback callback, uint64_t data) { (void)handle; callback(data, 0); }

/* hands the result over, or sets the status to the error, whose buffer the caller then owns */
static RustBuffer complete(Future *f, RustCallStatus *status) {
    RustBuffer b = f->buf, none = { 0, 0, NULL };
    f->buf = none;
    if (!f->code) return b;
    status->code = f->code;
    status->error_buf = b;
    return none;
}

static void free_future(uint64_t handle) {
    Future *f = (Future *)(uintptr_t)handle;
    free(f->buf.data);
    free(f);
}

/* ---- objects, which begin with their reference count: clone raises it, free lowers it ---- */

static void *retain(void *ptr) {
    __atomic_add_fetch((int *)ptr, 1, __ATOMIC_SEQ_CST);
    return ptr;
}

static int last_release(void *ptr) { return __atomic_sub_fetch((int *)ptr, 1, __ATOMIC_SEQ_CST) == 0; }

/* ---- the yttrium namespace ---- */

RustBuffer ffi_yttrium_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void)status;
    RustBuffer b = { size, size, calloc(size ? size : 1, 1) };
    return b;
}

void ffi_yttrium_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { (void)status; free(buf.data); }

typedef struct { int refs; char *rpc_url; } Erc6492Client;

void *uniffi_yttrium_fn_constructor_erc6492client_new(RustBuffer rpc_url, RustCallStatus *status) {
    (void)status;
    Erc6492Client *c = malloc(sizeof *c);
    c->refs = 1;
    c->rpc_url = cstr(arg(rpc_url));
    free(rpc_url.data);
    return c;
}

void *uniffi_yttrium_fn_clone_erc6492client(void *ptr, RustCallStatus *status) {
    (void)status;
    return retain(ptr);
}

void uniffi_yttrium_fn_free_erc6492client(void *ptr, RustCallStatus *status) {
    (void)status;
    Erc6492Client *c = ptr;
    if (!last_release(c)) return;
    free(c->rpc_url);
    free(c);
}

uint64_t uniffi_yttrium_fn_method_erc6492client_verify_signature(void *ptr, RustBuffer signature, RustBuffer address, RustBuffer message_hash) {
    Erc6492Client *c = ptr;
    uint64_t f;
    if (!starts(S(c->rpc_url), "http://") && !starts(S(c->rpc_url), "https://")) {
        char m[512];
        snprintf(m, sizeof m, "not an RPC URL: %s", c->rpc_url);
        W w = { 0 };
        put_i32(&w, 1); /* Erc6492Error.RpcError */
        put_c(&w, m);
        f = future(1, 0, done(&w));
    } else {
        RustBuffer none = { 0, 0, NULL };
        f = future(0, is_hex(arg(signature), 130) && is_address(arg(address)) && is_hex(arg(message_hash), 64), none);
    }
    free(signature.data);
    free(address.data);
    free(message_hash.data);
    uniffi_yttrium_fn_free_erc6492client(c, NULL);
    return f;
}

void ffi_yttrium_rust_future_poll_i8(uint64_t handle, ContinuationCallback callback, uint64_t data) { poll_future(handle, callback, data); }

int8_t ffi_yttrium_rust_future_complete_i8(uint64_t handle, RustCallStatus *status) {
    Future *f = (Future *)(uintptr_t)handle;
    free(complete(f, status).data);
    return f->code ? 0 : f->value;
}

void ffi_yttrium_rust_future_free_i8(uint64_t handle) { free_future(handle); }

/* ---- the uniffi_yttrium namespace ---- */

RustBuffer ffi_uniffi_yttrium_rustbuffer_alloc(uint64_t size, RustCallStatus *status) { return ffi_yttrium_rustbuffer_alloc(size, status); }

void ffi_uniffi_yttrium_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { ffi_yttrium_rustbuffer_free(buf, status); }

typedef struct Orchestration {
    char *id;
    uint64_t created_at, check_in;
    int completed;
    struct Orchestration *next;
} Orchestration;

typedef struct {
    int refs;
    char *project_id, *blockchain_api_url;
    RustBuffer pulse_metadata;
    Orchestration *orchestrations;
} Client;

static Orchestration *find(Client *c, Str id) {
    for (Orchestration *o = c->orchestrations; o; o = o->next)
        if (eq(S(o->id), id)) return o;
    return NULL;
}

static Orchestration *record(Client *c, Str id) {
    Orchestration *o = find(c, id);
    if (o) return o;
    o = calloc(1, sizeof *o);
    o->id = cstr(id);
    o->created_at = (uint64_t)time(NULL);
    o->check_in = CHECK_IN_MS;
    o->next = c->orchestrations;
    c->orchestrations = o;
    return o;
}

static void *client_new(RustBuffer project_id, RustBuffer pulse_metadata, RustBuffer *blockchain_api_url) {
    Client *c = calloc(1, sizeof *c);
    c->refs = 1;
    c->project_id = cstr(arg(project_id));
    c->pulse_metadata = pulse_metadata;
    if (blockchain_api_url) {
        c->blockchain_api_url = cstr(arg(*blockchain_api_url));
        free(blockchain_api_url->data);
    }
    free(project_id.data);
    return c;
}

void *uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(RustBuffer project_id, RustBuffer pulse_metadata, RustCallStatus *status) {
    (void)status;
    return client_new(project_id, pulse_metadata, NULL);
}

void *uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new_with_blockchain_api_url(
    RustBuffer project_id, RustBuffer pulse_metadata, RustBuffer blockchain_api_url, RustCallStatus *status) {
    (void)status;
    return client_new(project_id, pulse_metadata, &blockchain_api_url);
}

void *uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(void *ptr, RustCallStatus *status) {
    (void)status;
    return retain(ptr);
}

void uniffi_uniffi_yttrium_fn_free_chainabstractionclient(void *ptr, RustCallStatus *status) {
    (void)status;
    Client *c = ptr;
    if (!last_release(c)) return;
    while (c->orchestrations) {
        Orchestration *o = c->orchestrations;
        c->orchestrations = o->next;
        free(o->id);
        free(o);
    }
    free(c->project_id);
    free(c->blockchain_api_url);
    free(c->pulse_metadata.data);
    free(c);
}

/* each method is handed a clone of the client, which it releases when done */
#define release(c) uniffi_uniffi_yttrium_fn_free_chainabstractionclient(c, NULL)

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(void *ptr, RustBuffer chain_id, RustBuffer token, RustBuffer owner) {
    uint64_t f;
    Str bad = is_address(arg(owner)) ? arg(token) : arg(owner);
    if (!is_address(bad)) {
        f = fail("not an address: %.*s", (int)bad.n, bad.p);
    } else {
        RustBuffer b = text("%llu", (unsigned long long)holding(arg(owner)));
        f = future(0, 0, b);
    }
    free(chain_id.data);
    free(token.data);
    free(owner.data);
    release(ptr);
    return f;
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(void *ptr, RustBuffer chain_id) {
    uint64_t fee = max_fee(arg(chain_id)), f;
    if (!fee) {
        f = fail("unsupported chain id: %.*s", (int)chain_id.len, (const char *)chain_id.data);
    } else {
        W w = { 0 };
        put_dec(&w, fee);
        put_dec(&w, GWEI);
        f = ok(&w);
    }
    free(chain_id.data);
    release(ptr);
    return f;
}

RustBuffer uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_erc20_transfer_call(
    void *ptr, RustBuffer erc20_address, RustBuffer to, RustBuffer amount, RustCallStatus *status) {
    uint8_t word[32] = { 0 };
    Str amt = arg(amount);
    int valid = amt.n > 0 && is_address(arg(to));
    for (size_t i = 0; valid && i < amt.n; i++) {
        unsigned carry = (unsigned)(amt.p[i] - '0');
        valid = isdigit((unsigned char)amt.p[i]);
        for (int j = 31; j >= 0; j--) {
            unsigned v = word[j] * 10u + carry;
            word[j] = (uint8_t)v;
            carry = v >> 8;
        }
        valid = valid && !carry;
    }
    RustBuffer result = { 0, 0, NULL };
    if (!valid) {
        status->code = 2;
        status->error_buf = text("cannot transfer %.*s to %.*s", (int)amount.len, (const char *)amount.data, (int)to.len, (const char *)to.data);
    } else {
        char input[2 + 8 + 128 + 1];
        int at = snprintf(input, sizeof input, TRANSFER);
        address_word(input + at, arg(to));
        for (int j = 0; j < 32; j++) snprintf(input + at + 64 + 2 * j, 3, "%02x", word[j]);
        W w = { 0 };
        put_s(&w, arg(erc20_address));
        put_c(&w, "0x0");
        put_c(&w, input);
        result = done(&w);
    }
    free(erc20_address.data);
    free(to.data);
    free(amount.data);
    release(ptr);
    return result;
}

/* TxnDetails of a transaction: its fees by estimateFees' rule, a digest of its fields, and the fee */
static int put_txn_details(W *w, const Tx *t, Str local_symbol, uint64_t *total) {
    uint64_t fee_per_gas = max_fee(t->f[CHAIN]);
    if (!fee_per_gas) return 0;
    W fields = { 0 };
    char hash[67];
    put_tx(&fields, t);
    digest(fields.p, fields.len, hash);
    free(fields.p);
    put_tx(w, t);
    put_dec(w, fee_per_gas);
    put_dec(w, GWEI);
    put_c(w, hash);
    uint64_t fee = num(t->f[GAS], 16) * fee_per_gas;
    put_amount(w, S("wei"), fee, 0);
    put_amount(w, local_symbol, fee, 0);
    *total += fee;
    return 1;
}

static const char *const CURRENCY_SYMBOLS[] = { "$", "\xe2\x82\xac", "\xc2\xa3" }; /* USD, EUR, GBP */

/* UiFields of a PrepareResponseAvailable's bytes; 0 when a chain has no fee rule */
static int put_ui_fields(W *w, const uint8_t *route_response, size_t n, int32_t currency) {
    if (currency < 1 || currency > 3) return 0;
    Str sym = S(CURRENCY_SYMBOLS[currency - 1]);
    Rd r = { route_response, n, 0, 0 };
    uint64_t route_total = 0, bridge_total = 0, initial_fee = 0;
    W route = { 0 };
    int32_t count = 0;
    get_s(&r);
    Tx initial = get_tx(&r);
    for (int32_t g = 0, groups = get_i32(&r); g < groups && !r.bad; g++) {
        int32_t tag = get_i32(&r), k = get_i32(&r);
        for (int32_t i = 0; i < k && !r.bad; i++) {
            if (tag != 1) { skip_strs(&r, 3); continue; } /* Solana */
            Tx t = get_tx(&r);
            if (!put_txn_details(&route, &t, sym, &route_total)) r.bad = 1;
            count++;
        }
    }
    put(w, route_response, n);
    put_i32(w, 1); /* one route, Eip155 */
    put_i32(w, 1);
    put_i32(w, count);
    put(w, route.p, route.len);
    free(route.p);
    put_amount(w, sym, route_total, 0);
    int32_t funding = get_i32(&r);
    put_i32(w, funding);
    for (int32_t i = 0; i < funding && !r.bad; i++) {
        skip_strs(&r, 2);
        Str symbol = get_s(&r);
        get_s(&r);
        uint64_t fee = num(get_s(&r), 10);
        uint8_t decimals = (uint8_t)get_be(&r, 1);
        put_amount(w, symbol, fee, decimals);
        put_amount(w, sym, fee, 0);
        bridge_total += fee;
    }
    put_amount(w, sym, bridge_total, 0);
    if (r.bad || !put_txn_details(w, &initial, sym, &initial_fee)) return 0;
    put_amount(w, sym, route_total + bridge_total + initial_fee, 0);
    return 1;
}

/*
 * The decision of prepare: from holds B; a call that transfers A of a token needs no funding when
 * A <= B, funding of the shortfall from another chain when A <= 2B, and fails beyond. Writes the
 * outcome's payload and returns 0 NotRequired, 1 Available, 2 Error.
 */
static int plan(Client *c, Str chain, Str from, RustBuffer call, W *w) {
    Rd r = reader(call);
    Str to = get_s(&r), value = get_s(&r), input = get_s(&r);
    char gas[24];
    snprintf(gas, sizeof gas, "0x%llx", 21000ULL + 16 * (input.n > 2 ? (input.n - 2) / 2 : 0));
    Tx initial = { { chain, from, to, value, input, S(gas), S("0x0") } };
    uint64_t have = holding(from), need = 0;
    int transfer = is_hex(input, 8 + 128) && starts(input, TRANSFER);
    for (size_t i = 74; transfer && i < 122; i++)
        if (input.p[i] != '0') need = UINT64_MAX;
    if (transfer && !need) need = num((Str){ input.p + 122, 16 }, 16);
    if (!transfer || need <= have) {
        put_tx(w, &initial);
        put_i32(w, 1);
        put_tx(w, &initial);
        return 0;
    }
    if (need > 2 * have) {
        char reason[200];
        snprintf(reason, sizeof reason, "insufficient funds: %.*s holds %llu, the transfer needs %llu",
                 (int)from.n, from.p, (unsigned long long)have, (unsigned long long)need);
        put_i32(w, 2); /* BridgingError.INSUFFICIENT_FUNDS */
        put_c(w, reason);
        return 2;
    }
    uint64_t shortfall = need - have;
    char id[67], recipient[43], funding_input[2 + 8 + 128 + 1];
    W key = { 0 };
    put_tx(&key, &initial);
    digest(key.p, key.len, id);
    free(key.p);
    snprintf(recipient, sizeof recipient, "0x%.40s", input.p + 10 + 24);
    int at = snprintf(funding_input, sizeof funding_input, TRANSFER);
    address_word(funding_input + at, from);
    snprintf(funding_input + at + 64, 65, "%064llx", (unsigned long long)shortfall);
    Str other = eq(chain, S("eip155:1")) ? S("eip155:10") : S("eip155:1");
    Tx funding = { { other, from, to, S("0x0"), S(funding_input), S(gas), S("0x0") } };
    put_c(w, id);
    put_tx(w, &initial);
    put_i32(w, 1); /* [Transactions.Eip155([funding])] */
    put_i32(w, 1);
    put_i32(w, 1);
    put_tx(w, &funding);
    put_i32(w, 1); /* fundingFrom: chainId, tokenContract, symbol, amount, bridgingFee, decimals */
    put_s(w, other);
    put_s(w, to);
    put_c(w, "TOKEN");
    put_dec(w, shortfall);
    put_dec(w, shortfall / 100);
    put_be(w, 0, 1);
    put_c(w, recipient); /* initialTransaction: transferTo, amount, tokenContract, symbol, decimals */
    put_dec(w, need);
    put_s(w, to);
    put_c(w, "TOKEN");
    put_be(w, 0, 1);
    put_be(w, CHECK_IN_MS, 8);
    record(c, S(id));
    return 1;
}

/* prepare (currency 0) and prepareDetailed share their tags: Success 1 {Available 1, NotRequired 2}, Error 2 */
static uint64_t prepare(void *ptr, RustBuffer chain_id, RustBuffer from, RustBuffer call, int32_t currency) {
    uint64_t f;
    if (!is_address(arg(from))) {
        f = fail("not an address: %.*s", (int)from.len, (const char *)from.data);
    } else {
        W payload = { 0 }, w = { 0 };
        int outcome = plan(ptr, arg(chain_id), arg(from), call, &payload);
        put_i32(&w, outcome == 2 ? 2 : 1);
        if (outcome != 2) put_i32(&w, outcome == 1 ? 1 : 2);
        int priced = outcome != 1 || !currency || put_ui_fields(&w, payload.p, payload.len, currency);
        if (outcome != 1 || !currency) put(&w, payload.p, payload.len);
        free(payload.p);
        f = priced ? ok(&w) : (free(w.p), fail("no fee rule for the chains of this route"));
    }
    free(chain_id.data);
    free(from.data);
    free(call.data);
    release(ptr);
    return f;
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(void *ptr, RustBuffer chain_id, RustBuffer from, RustBuffer call, int8_t use_lifi) {
    (void)use_lifi;
    return prepare(ptr, chain_id, from, call, 0);
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_detailed(
    void *ptr, RustBuffer chain_id, RustBuffer from, RustBuffer call, RustBuffer accounts, RustBuffer local_currency, int8_t use_lifi) {
    (void)use_lifi;
    Rd cur = reader(local_currency);
    int32_t currency = get_i32(&cur);
    free(accounts.data);
    free(local_currency.data);
    return prepare(ptr, chain_id, from, call, currency);
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(void *ptr, RustBuffer route_response, RustBuffer local_currency) {
    Rd cur = reader(local_currency);
    W w = { 0 };
    uint64_t f = put_ui_fields(&w, route_response.data, route_response.len, get_i32(&cur))
        ? ok(&w) : (free(w.p), fail("no fee rule for the chains of this route"));
    free(route_response.data);
    free(local_currency.data);
    release(ptr);
    return f;
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_execute(void *ptr, RustBuffer ui_fields, RustBuffer route_txn_sigs, RustBuffer initial_txn_sig) {
    Rd r = reader(ui_fields), s = reader(route_txn_sigs);
    long txns = 0, sigs = 0;
    Str id = get_s(&r);
    get_tx(&r);
    for (int32_t g = 0, groups = get_i32(&r); g < groups && !r.bad; g++) { /* routeResponse.transactions */
        int32_t tag = get_i32(&r), k = get_i32(&r);
        for (int32_t i = 0; i < k && !r.bad; i++) skip_strs(&r, tag == 1 ? 7 : 3);
    }
    for (int32_t i = 0, k = get_i32(&r); i < k && !r.bad; i++) skip_strs(&r, 5), get_be(&r, 1); /* fundingFrom */
    skip_strs(&r, 4);
    get_be(&r, 1);
    get_be(&r, 8);
    for (int32_t g = 0, routes = get_i32(&r); g < routes && !r.bad; g++) {
        int32_t tag = get_i32(&r), k = get_i32(&r);
        txns += k;
        for (int32_t i = 0; i < k && !r.bad; i++) {
            skip_strs(&r, tag == 1 ? 10 : 4); /* TxnDetails: 9 strings and a hash, then two Amounts; Solana: 4 strings */
            for (int a = 0; tag == 1 && a < 2; a++) skip_strs(&r, 2), get_be(&r, 1), skip_strs(&r, 2);
        }
    }
    for (int32_t g = 0, routes = get_i32(&s); g < routes && !s.bad; g++) {
        get_i32(&s);
        int32_t k = get_i32(&s);
        sigs += k;
        skip_strs(&s, k);
    }
    uint64_t f;
    if (!initial_txn_sig.len) {
        f = fail("the initial transaction's signature is empty");
    } else if (r.bad || s.bad || sigs != txns) {
        f = fail("the route has %ld transactions, but %ld signatures were given", txns, sigs);
    } else {
        char receipt[400], hash[67];
        snprintf(receipt, sizeof receipt, "receipt of orchestration %.*s", (int)id.n, id.p);
        digest(initial_txn_sig.data, initial_txn_sig.len, hash);
        record(ptr, id)->completed = 1;
        W w = { 0 };
        put_c(&w, receipt);
        put_c(&w, hash);
        f = ok(&w);
    }
    free(ui_fields.data);
    free(route_txn_sigs.data);
    free(initial_txn_sig.data);
    release(ptr);
    return f;
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(void *ptr, RustBuffer orchestration_id) {
    Str id = arg(orchestration_id);
    Orchestration *o = find(ptr, id);
    uint64_t f;
    W w = { 0 };
    if (!id.n) {
        f = fail("the orchestration id is empty");
    } else if (o) {
        put_i32(&w, o->completed ? 2 : 1); /* Completed(createdAt) or Pending(createdAt, checkIn) */
        put_be(&w, o->created_at, 8);
        if (!o->completed) put_be(&w, o->check_in, 8);
        f = ok(&w);
    } else {
        char m[400];
        snprintf(m, sizeof m, "unknown orchestration %.*s", (int)id.n, id.p);
        put_i32(&w, 3);
        put_be(&w, (uint64_t)time(NULL), 8);
        put_c(&w, m);
        f = ok(&w);
    }
    free(orchestration_id.data);
    release(ptr);
    return f;
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(
    void *ptr, RustBuffer orchestration_id, uint64_t check_in, uint64_t timeout) {
    (void)check_in;
    Orchestration *o = find(ptr, arg(orchestration_id));
    uint64_t f;
    if (o && o->completed) {
        W w = { 0 };
        put_be(&w, o->created_at, 8);
        f = ok(&w);
    } else {
        f = fail("timed out after %llu waiting for orchestration %.*s", (unsigned long long)timeout, (int)orchestration_id.len, (const char *)orchestration_id.data);
    }
    free(orchestration_id.data);
    release(ptr);
    return f;
}

/* an asset: tag, AddressOrNative, balance, then name, symbol, decimals, no value, price 0, no icon */
static void put_asset(W *w, int32_t tag, Str token, const char *balance, const char *name, const char *symbol) {
    put_i32(w, tag);
    put_i32(w, token.n ? 1 : 2);
    if (token.n) put_s(w, token);
    put_c(w, balance);
    put_c(w, name);
    put_c(w, symbol);
    put_be(w, 0, 1);
    put_be(w, 0, 1);
    put_be(w, 0, 8);
    put_c(w, "");
}

uint64_t uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_wallet_assets(void *ptr, RustBuffer params) {
    Rd r = reader(params);
    Str account = get_s(&r), none = { "", 0 };
    size_t asset_filter = 0;
    if (get_be(&r, 1)) { /* assetFilter: chain -> [AddressOrNative] */
        asset_filter = r.pos;
        for (int32_t i = 0, k = get_i32(&r); i < k && !r.bad; i++) {
            get_s(&r);
            for (int32_t j = 0, n = get_i32(&r); j < n && !r.bad; j++)
                if (get_i32(&r) == 1) get_s(&r);
        }
    }
    int native = 1, erc20 = 1;
    if (get_be(&r, 1)) { /* assetTypeFilter */
        native = erc20 = 0;
        for (int32_t i = 0, k = get_i32(&r); i < k && !r.bad; i++) {
            int32_t t = get_i32(&r);
            native |= t == 1;
            erc20 |= t == 2;
        }
    }
    int32_t chains = get_be(&r, 1) ? get_i32(&r) : 0;
    uint64_t f;
    if (!is_address(account)) {
        f = fail("not an address: %.*s", (int)account.n, account.p);
    } else {
        char balance[24];
        snprintf(balance, sizeof balance, "%llu", (unsigned long long)holding(account));
        W w = { 0 };
        put_i32(&w, chains);
        for (int32_t c = 0; c < chains && !r.bad; c++) {
            Str chain = get_s(&r);
            put_s(&w, chain);
            size_t at = w.len;
            int32_t n = 0;
            put_i32(&w, 0);
            if (native) put_asset(&w, 1, none, balance, "Native", "ETH"), n++;
            Rd m = r;
            m.pos = asset_filter;
            for (int32_t i = 0, k = asset_filter ? get_i32(&m) : 0; i < k && !m.bad; i++) {
                Str key = get_s(&m);
                for (int32_t j = 0, tokens = get_i32(&m); j < tokens && !m.bad; j++) {
                    if (get_i32(&m) != 1) continue;
                    Str token = get_s(&m);
                    if (erc20 && eq(key, chain)) put_asset(&w, 2, token, balance, "Token", "TOKEN"), n++;
                }
            }
            patch_i32(&w, at, n);
        }
        f = ok(&w);
    }
    free(params.data);
    release(ptr);
    return f;
}

void ffi_uniffi_yttrium_rust_future_poll_rust_buffer(uint64_t handle, ContinuationCallback callback, uint64_t data) { poll_future(handle, callback, data); }

RustBuffer ffi_uniffi_yttrium_rust_future_complete_rust_buffer(uint64_t handle, RustCallStatus *status) {
    return complete((Future *)(uintptr_t)handle, status);
}

void ffi_uniffi_yttrium_rust_future_free_rust_buffer(uint64_t handle) { free_future(handle); }
